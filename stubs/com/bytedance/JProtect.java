// Stand-in for Pangle (ad SDK): marks a method for the SDK's code protection; changes nothing here.
package com.bytedance;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE})
public @interface JProtect {
}
