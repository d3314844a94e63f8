/*
 * Selects which of the four An4K subclasses An4KCreator.create builds.
 */
package com.example.suplib.wrapper;

public enum Backend {
    CPU,
    GPU,
    CPUCNN,
    GPUCNN
}
