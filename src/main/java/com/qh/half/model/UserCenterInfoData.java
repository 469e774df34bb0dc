/*
 * Declares only Serializable and no members; an instance carries no data.
 */
package com.qh.half.model;

import java.io.Serializable;

public class UserCenterInfoData implements Serializable{
}
