/*
 * Declares an entry point whose main method does nothing when run.
 */
package com.yq0101.android;

public class TJava {
    public static void main(String[] args){
    }
}
