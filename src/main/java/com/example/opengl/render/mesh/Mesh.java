/*
 * Holds a mesh's geometry in direct, native-order buffers for OpenGL; subclasses fill them through
 * these setters and use numOfIndices as the draw count.
 */
package com.example.opengl.render.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Vertex, index and texture-coordinate buffers of a mesh, in the native byte order OpenGL reads.
 */
public class Mesh {
  protected FloatBuffer verticesBuffer;
  protected ShortBuffer indicesBuffer;
  protected FloatBuffer textureBuffer;
  protected int numOfIndices;

  protected void setVertices(float[] vertices) {
    // Four bytes per float; position(0) rewinds after put so GL reads from the first element.
    verticesBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    verticesBuffer.put(vertices).position(0);
  }

  protected void setIndices(short[] indices) {
    indicesBuffer = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    indicesBuffer.put(indices).position(0);
    // Kept for the draw call's element count, e.g. 6 for two triangles.
    numOfIndices = indices.length;
  }

  protected void setTextureCoordinates(float[] textureCoords) {
    textureBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    textureBuffer.put(textureCoords).position(0);
  }
}
