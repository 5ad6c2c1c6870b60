/*
 * Response page whose items carry a plain String as their id.
 */
package com.cyrovex.adelesingle.model;

public class Result extends ResultResponse<String>{
    
}
