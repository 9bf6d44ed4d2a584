// Stand-in for the protector's marker annotation (it named classes and methods to compile to
// native code). It carries no behaviour.
package com.cloudinject.feature.ann;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Dex2C {
}
