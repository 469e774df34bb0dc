/*
 * Serializable marker type with no fields or methods; instances carry no data.
 */
package com.qh.half.model;

import java.io.Serializable;

public class SecretBeauData implements Serializable{
}
