/*
 * Builds textured quads for a mesh: each constructor fills four vertices of three floats, one
 * texture pair per vertex and six indices forming two triangles, then hands all three arrays to
 * the Mesh setters. The int constructor picks one face of a cube centred on the origin with
 * half-edge scale, so the six TYPE_ values together close the cube.
 */
package com.example.opengl.render.mesh;

/**
 * Simple plane with texture coordinates and 6 vertex indices.
 */
public class SimplePlane extends Mesh {
  
  public int type = TYPE_UP;

  /**
   * Face identifiers tested by the int constructor: FORWARD and BACK lie at x = ±scale, UP and
   * DOWN at z = ±scale, LEFT and RIGHT at y = -scale and y = +scale.
   */
  public static int TYPE_FORWARD = 0;
  public static int TYPE_BACK = 1;
  public static int TYPE_UP = 2;
  public static int TYPE_DOWN = 3;
  public static int TYPE_LEFT = 4;
  public static int TYPE_RIGHT = 5;

  /**
   * Field initializers run before a constructor body, so every coordinate in the int constructor
   * is already multiplied by 1.3, placing faces at ±1.3.
   */
  float scale = 1.3f;

  public SimplePlane(float width, float height) {
    final short[] indices = new short[]{2, 0, 1, 2, 1, 3};
    setIndices(indices);

    final float[] vertices = new float[]{
      -1.0f, 1.0f, 0.0f,
      -1.0f, 1.0f, -2.0f,
      1.0f, 1.0f, 0.0f,
      1.0f, 1.0f, -2.0f
    };

    setVertices(vertices);

    // Vertices 0 and 1 take t = 1 and vertices 2 and 3 take t = 0, so the texture covers the quad
    // exactly once.
    final float[] textureCoordinates = new float[]{
      0.0f, 1.0f,
      1.0f, 1.0f,
      0.0f, 0.0f,
      1.0f, 0.0f };
    setTextureCoordinates(textureCoordinates);
  }

  public SimplePlane(int type) {
    float[] textureCoordinates = new float[]{};
    float[] vertices_forward = new float[]{};
    short[] indices = new short[]{};


    // A type matching none of the constants leaves all three arrays empty, and those empty arrays
    // are still passed to the setters.
    if (type == TYPE_FORWARD){
      vertices_forward = new float[]{
        1.0f*scale, -1.0f*scale, 1.0f*scale,
        1.0f*scale, -1.0f*scale, -1.0f*scale,
        1.0f*scale, 1.0f*scale, 1.0f*scale,
        1.0f*scale, 1.0f*scale, -1.0f*scale
      };

      textureCoordinates = new float[]{
          0.0f, 1.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          1.0f, 0.0f };

      // Opposite faces use reversed index orders so the winding agrees as seen from the centre:
      // FORWARD's triangle 1,0,2 has edges (0,0,2.6) and (0,2.6,2.6), whose cross product points
      // along -x toward the origin, while BACK's 2,0,1 points along +x.
      indices = new short[]{1, 0, 2, 2, 3, 1};
    }else if (type == TYPE_BACK){
      vertices_forward = new float[]{
        -1.0f*scale, -1.0f*scale, 1.0f*scale,
        -1.0f*scale, -1.0f*scale, -1.0f*scale,
        -1.0f*scale, 1.0f*scale, 1.0f*scale,
        -1.0f*scale, 1.0f*scale, -1.0f*scale
      };

      textureCoordinates = new float[]{
          0.0f, 1.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          1.0f, 0.0f };

      indices = new short[]{2, 0, 1, 2, 1, 3};
    }else if (type == TYPE_UP){
      vertices_forward = new float[]{
        -1.0f*scale, -1.0f*scale, 1.0f*scale,
        1.0f*scale, -1.0f*scale, 1.0f*scale,
        -1.0f*scale, 1.0f*scale, 1.0f*scale,
        1.0f*scale, 1.0f*scale, 1.0f*scale
      };

      textureCoordinates = new float[]{
          0.0f, 1.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          1.0f, 0.0f };

      indices = new short[]{1, 0, 2, 2, 3, 1};
    }else if (type == TYPE_DOWN){
      vertices_forward = new float[]{
        -1.0f*scale, -1.0f*scale, -1.0f*scale,
        1.0f*scale, -1.0f*scale, -1.0f*scale,
        -1.0f*scale, 1.0f*scale, -1.0f*scale,
        1.0f*scale, 1.0f*scale, -1.0f*scale
      };

      textureCoordinates = new float[]{
          0.0f, 1.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          1.0f, 0.0f };

      indices = new short[]{2, 0, 1, 2, 1, 3};
    }else if (type == TYPE_LEFT){
      vertices_forward = new float[]{
        -1.0f*scale, -1.0f*scale, 1.0f*scale,
        -1.0f*scale, -1.0f*scale, -1.0f*scale,
        1.0f*scale, -1.0f*scale, 1.0f*scale,
        1.0f*scale, -1.0f*scale, -1.0f*scale
      };

      textureCoordinates = new float[]{
          0.0f, 1.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          1.0f, 0.0f };

      indices = new short[]{1, 0, 2, 2, 3, 1};
    }else if (type == TYPE_RIGHT){
      vertices_forward = new float[]{
        -1.0f*scale, 1.0f*scale, 1.0f*scale,
        -1.0f*scale, 1.0f*scale, -1.0f*scale,
        1.0f*scale, 1.0f*scale, 1.0f*scale,
        1.0f*scale, 1.0f*scale, -1.0f*scale
      };

      textureCoordinates = new float[]{
          0.0f, 1.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          1.0f, 0.0f };

      indices = new short[]{2, 0, 1, 2, 1, 3};
    }


    setIndices(indices);
    setVertices(vertices_forward);
    setTextureCoordinates(textureCoordinates);
  }

  public SimplePlane() {
    this(1.0f, 1.0f);
  }
}
