/*
 * Declares no fields, so a serialized instance carries no data.
 */
package com.qh.half.model;

import java.io.Serializable;

public class PrizeData  implements Serializable{
}
