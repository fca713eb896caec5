/*
 * Holds the settings of one user action read from markup: title, icon, the name of a class to run,
 * and whether it goes on the toolbar, the menu or both. Setters carry the attribute names they map
 * to, and the owning element is linked separately through setParentElement.
 */
package com.privelor.semantic.ui.appmodel;

import com.privelor.commons.xml.language.HandlesAttributeDirectly;

import java.io.Serializable;

public class ActionElement implements Serializable{
    
    private static final long serialVersionUID = 5876046079109802808L;
    /**
     * Title and icon start empty rather than null, unlike in BasicAppElement.
     */
    protected String title="";
    protected String icon="";
    protected String javaClass;
    protected BasicAppElement parentElement;
    
    /**
     * The defaults put an action on the toolbar only, until either attribute is given.
     */
    protected boolean toToolbar=true;
    
    protected boolean toMenu=false;
    
    public ActionElement() {
        super();
    }

    public String getTitle() {
        return title;
    }

    @HandlesAttributeDirectly("title")
    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    @HandlesAttributeDirectly("icon")
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getJavaClass() {
        return javaClass;
    }

    @HandlesAttributeDirectly("class")
    public void setJavaClass(String javaClass) {
        this.javaClass = javaClass;
    }

    public BasicAppElement getParentElement() {
        return parentElement;
    }

    public void setParentElement(BasicAppElement parentElement) {
        this.parentElement = parentElement;
    }

    public boolean isToToolbar() {
        return toToolbar;
    }

    @HandlesAttributeDirectly("toToolbar")
    public void setToToolbar(boolean toToolbar) {
        this.toToolbar = toToolbar;
    }

    public boolean isToMenu() {
        return toMenu;
    }

    @HandlesAttributeDirectly("toMenu")
    public void setToMenu(boolean toMenu) {
        this.toMenu = toMenu;
    }
}
