package com.ir.sdk.network.rx.parser;

/**
 * Base of the parsers that hand the body on as a stream (the caller reads and closes it).
 */
public abstract class RxStreamParser<T> implements RxParser<T> {
}
