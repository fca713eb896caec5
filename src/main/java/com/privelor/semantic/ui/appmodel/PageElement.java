/*
 * A page made of page parts, kept in the order added, plus a fixed flag that defaults to false.
 */
package com.privelor.semantic.ui.appmodel;

import com.privelor.commons.xml.language.ChildSetter;
import com.privelor.commons.xml.language.HandlesAttributeDirectly;

import java.util.ArrayList;

public class PageElement extends BasicAppElement {  
 
    private static final long serialVersionUID = 1L;
    boolean fixed;

    protected ArrayList<PagePart> parts=new ArrayList<>();
 
    @ChildSetter(value="pagePart",needCasting=false) 
    public void addPagePart(PagePart p) {
        parts.add(p);
    }
    
    /**
     * Builds a fresh array on each call, so the internal list cannot be changed through it.
     */
    public PagePart[] getPageParts() {
        return parts.toArray(new PagePart[parts.size()]);
    }

    public boolean isFixed() {
	return fixed;
    }

    @HandlesAttributeDirectly("fixed")
    public void setFixed(boolean fixed) {
	this.fixed = fixed;
    }
}
