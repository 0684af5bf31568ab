/*
 * Declares one no-argument method returning a String, which Main implements.
 */
package com.solretec.util.io.test;

public interface ITest {
    String print();
}
