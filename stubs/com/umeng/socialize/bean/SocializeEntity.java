// Stand-in for the Umeng social SDK's SocializeEntity: the service a callback reports for.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
