package com.gartelor.ac020library.bean;

/**
 * Image processing modes of the lite camera.
 */
public enum HdrMode {
    industrial,
    old
}
