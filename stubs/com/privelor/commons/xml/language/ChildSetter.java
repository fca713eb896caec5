// Stand-in for the annotation of the same name in the maker's markup library, which no registry
// serves: only the members the application model uses.
package com.privelor.commons.xml.language;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method that takes a child element of the markup named by value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ChildSetter {

    String value();

    boolean needCasting();
}
