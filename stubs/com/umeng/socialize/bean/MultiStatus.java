// Stand-in for the Umeng social SDK's MultiStatus: per-account outcome of a follow; the stand-in's follows always succeed.
package com.umeng.socialize.bean;

public class MultiStatus {
}
