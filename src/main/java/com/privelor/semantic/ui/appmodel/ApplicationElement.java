/*
 * Root of the application model, collecting pages and actions in the order the child setters
 * receive them.
 */
package com.privelor.semantic.ui.appmodel;

import com.privelor.commons.xml.language.ChildSetter;

import java.util.ArrayList;
import java.util.List;

public class ApplicationElement extends BasicAppElement {
    

    private static final long serialVersionUID = 1L;
    
    protected ArrayList<PageElement> pages=new ArrayList<>();
    private List<ActionElement> actions=new ArrayList<>();
    
    public ApplicationElement() {
        super();
    }

    @ChildSetter(value="page",needCasting=false) 
    public void addPage(PageElement page) {
        this.pages.add(page);
    }

    /**
     * Returns a new array on each call, so changes to it do not reach the stored page list.
     */
    public PageElement[] getPages() {
        return pages.toArray(new PageElement[pages.size()]);
    }
    
    /**
     * Returns the live list, unlike getPages; after setActions, addAction appends to whatever list
     * was passed.
     */
    public List<ActionElement> getActions() {
        return actions;
    }
    
    public void setActions(List<ActionElement> actions) {
        this.actions = actions;
    }
    
    @ChildSetter(value="action",needCasting=false)
    public void addAction(ActionElement element){
        this.actions.add(element);
    }



}
