// Stand-in for the awesome-validation library (not served): written from the app's calls, not the library itself.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
