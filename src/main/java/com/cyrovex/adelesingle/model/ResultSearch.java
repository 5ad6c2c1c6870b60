/*
 * Search response page whose items carry an Id object as id.
 */
package com.cyrovex.adelesingle.model;

public class ResultSearch extends ResultResponse<Id>{
    
}
