/*
 * Serializable class that declares no fields, so serializing it stores nothing.
 */
package com.qh.half.model;

import java.io.Serializable;

public class UserCenterHeadData implements Serializable{
}
