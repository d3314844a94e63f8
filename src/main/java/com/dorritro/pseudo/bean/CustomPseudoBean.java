package com.dorritro.pseudo.bean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

/**
 * A custom pseudo-colour palette built on the pseudo-colour screen: the colours at their places
 * (0 = minTemp, 1 = maxTemp, ascending), the temperature range in °C, and whether temperatures outside
 * the range are shown grey (isUseGray) or in the end colours. While isUseCustomPseudo is false the
 * camera keeps its built-in palette, and the palette getters give null.
 */
public class CustomPseudoBean implements Parcelable {
    private static final String SP_KEY = "CUSTOM_PSEUDO_BEAN";
    private static final String SP_KEY_TC007 = "CUSTOM_PSEUDO_BEAN_TC007";

    private boolean useCustomPseudo = false;
    private boolean useGray = true;
    private float maxTemp = 40f;
    private float minTemp = 10f;
    private int[] colors = {Color.BLUE, Color.GREEN, Color.RED};
    private float[] places = {0f, 0.5f, 1f};

    public CustomPseudoBean() {
    }

    public boolean isUseCustomPseudo() {
        return useCustomPseudo;
    }

    public void setUseCustomPseudo(boolean useCustomPseudo) {
        this.useCustomPseudo = useCustomPseudo;
    }

    public boolean isUseGray() {
        return useGray;
    }

    public void setUseGray(boolean useGray) {
        this.useGray = useGray;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(float maxTemp) {
        this.maxTemp = maxTemp;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(float minTemp) {
        this.minTemp = minTemp;
    }

    /**
     * The colours as built, also when the palette is not in use (the screen edits these).
     */
    @NonNull
    public int[] getColors() {
        return colors;
    }

    /**
     * @param colors colours from the minTemp end to the maxTemp end
     * @param places where each colour sits, 0 to 1, ascending, as many as colours
     */
    public void setColors(@NonNull int[] colors, @NonNull float[] places) {
        this.colors = colors.clone();
        this.places = places.clone();
    }

    @NonNull
    public float[] getPlaces() {
        return places;
    }

    /**
     * The palette's colours, or null while the custom palette is not in use.
     */
    public int[] getColorList() {
        return getColorList(false);
    }

    /**
     * The TC007 screens ask with isTC007 true; the list is the same.
     */
    @Nullable
    public int[] getColorList(boolean isTC007) {
        return useCustomPseudo ? colors.clone() : null;
    }

    /**
     * The colours' places, or null while the custom palette is not in use.
     */
    public float[] getPlaceList() {
        return useCustomPseudo ? places.clone() : null;
    }

    /**
     * The palette as the camera's pseudo table: 256 entries of R, G, B from minTemp to maxTemp,
     * each the colour between its two neighbouring places; null while the custom palette is not in use.
     */
    @Nullable
    public byte[] getPseudoTable() {
        if (!useCustomPseudo) {
            return null;
        }
        byte[] table = new byte[256 * 3];
        for (int i = 0; i < 256; i++) {
            int color = colorAt(i / 255f);
            table[i * 3] = (byte) Color.red(color);
            table[i * 3 + 1] = (byte) Color.green(color);
            table[i * 3 + 2] = (byte) Color.blue(color);
        }
        return table;
    }

    /**
     * The colour at this place (0 to 1), blended between the neighbouring colours; before the first
     * place the first colour, after the last the last colour.
     */
    public int colorAt(float place) {
        if (place <= places[0]) {
            return colors[0];
        }
        for (int i = 1; i < places.length; i++) {
            if (place <= places[i]) {
                float span = places[i] - places[i - 1];
                float t = span <= 0f ? 1f : (place - places[i - 1]) / span;
                return blend(colors[i - 1], colors[i], t);
            }
        }
        return colors[colors.length - 1];
    }

    private static int blend(int from, int to, float t) {
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    public void saveToShared() {
        saveToShared(false);
    }

    /**
     * The TC007's palette is kept apart from the USB cameras' one (isTC007 true).
     */
    public void saveToShared(boolean isTC007) {
        SPUtils.getInstance().put(isTC007 ? SP_KEY_TC007 : SP_KEY, new Gson().toJson(this));
    }

    /**
     * The palette saved last, or a new bean (built-in palette) when none was saved.
     */
    @NonNull
    public static CustomPseudoBean loadFromShared() {
        return loadFromShared(false);
    }

    /**
     * The palette saved last for the TC007 (isTC007 true) or for the USB cameras.
     */
    @NonNull
    public static CustomPseudoBean loadFromShared(boolean isTC007) {
        String json = SPUtils.getInstance().getString(isTC007 ? SP_KEY_TC007 : SP_KEY, "");
        if (json.isEmpty()) {
            return new CustomPseudoBean();
        }
        CustomPseudoBean bean = new Gson().fromJson(json, CustomPseudoBean.class);
        return bean == null ? new CustomPseudoBean() : bean;
    }

    protected CustomPseudoBean(Parcel in) {
        useCustomPseudo = in.readByte() != 0;
        useGray = in.readByte() != 0;
        maxTemp = in.readFloat();
        minTemp = in.readFloat();
        colors = in.createIntArray();
        places = in.createFloatArray();
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeByte((byte) (useCustomPseudo ? 1 : 0));
        dest.writeByte((byte) (useGray ? 1 : 0));
        dest.writeFloat(maxTemp);
        dest.writeFloat(minTemp);
        dest.writeIntArray(colors);
        dest.writeFloatArray(places);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CustomPseudoBean> CREATOR = new Creator<CustomPseudoBean>() {
        @Override
        public CustomPseudoBean createFromParcel(Parcel in) {
            return new CustomPseudoBean(in);
        }

        @Override
        public CustomPseudoBean[] newArray(int size) {
            return new CustomPseudoBean[size];
        }
    };
}
