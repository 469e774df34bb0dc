/*
 * One static helper that loads R.anim.gradually, using the given activity as context.
 */
package com.qh.half.activity.camera;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.qh.imin.R;

public class TextAnimation {


    public static Animation myTextAnimation(Activity activity){
        return AnimationUtils.loadAnimation(activity, R.anim.gradually);//R.anim.gradually加载在anim文件夹下

    }
}
