/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.dorritro.tc001;

public class DataBindingTriggerClass {
}
