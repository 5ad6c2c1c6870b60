/*
 * Privacy state of an item, with the value that marks private items.
 */
package com.cyrovex.adelesingle.model;

public class Status {

    public static final String PRIVATE = "private";
    
    public String privacyStatus;
}
