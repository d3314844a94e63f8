package com.ir.sdk.network.rx.parser;

/**
 * Base of the parsers that read a JSON body as text.
 */
public abstract class AbstractParser<T> extends RxJsonStringParser<T> {
}
