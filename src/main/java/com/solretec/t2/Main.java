/*
 * Implements ITest by printing "success" to standard output and returning that same string to the
 * caller.
 */
package com.solretec.t2;

import com.solretec.util.io.test.ITest;

public class Main implements ITest {

    public Main() {
    }

    @Override
    public String print() {
        System.out.println("success");

        return "success";
    }
}
