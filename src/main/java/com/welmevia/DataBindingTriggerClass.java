/*
 * Holds no code and exists only to carry the @BindingBuildInfo annotation.
 */
package com.welmevia;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
