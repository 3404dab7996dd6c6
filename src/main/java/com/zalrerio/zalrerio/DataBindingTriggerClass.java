/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalrerio.zalrerio;

public class DataBindingTriggerClass {
}
