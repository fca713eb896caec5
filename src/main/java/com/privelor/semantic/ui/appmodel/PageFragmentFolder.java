/*
 * Page part that groups further page parts, which may themselves be folders, so folders and
 * fragments form a tree under a page; getPageParts returns a copy.
 */
package com.privelor.semantic.ui.appmodel;

import com.privelor.commons.xml.language.ChildSetter;

import java.util.ArrayList;

public class PageFragmentFolder extends PagePart {

    private static final long serialVersionUID = 1L;
    protected ArrayList<PagePart> parts=new ArrayList<>();
    
    public PageFragmentFolder() {
	super();
	
    }
    
    @ChildSetter(value="pagePart",needCasting=false) 
    public void addPagePart(PagePart p) {
        parts.add(p);
    }
    
    public PagePart[] getPageParts() {
        return parts.toArray(new PagePart[parts.size()]);
    }

}
