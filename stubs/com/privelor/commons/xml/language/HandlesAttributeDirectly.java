// Stand-in for the annotation of the same name in the maker's markup library, which no registry
// serves: only the member the application model uses.
package com.privelor.commons.xml.language;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the setter that takes the markup attribute named by value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HandlesAttributeDirectly {

    String value();
}
