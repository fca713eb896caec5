/*
 * Leaf page part that names a layout and a class to show, carries flags for moving, closing and
 * showing its title, and lists the actions attached to it. Attributes and child actions arrive
 * through the annotated setters, and getActionElements returns a copy of the actions.
 */
package com.privelor.semantic.ui.appmodel;

import com.privelor.commons.xml.language.ChildSetter;
import com.privelor.commons.xml.language.HandlesAttributeDirectly;

import java.util.ArrayList;

public class PageFragment extends PagePart {
    
    private static final long serialVersionUID = 1L;

    /**
     * Layout and class stay null when their attributes are absent; the three flags default to
     * false.
     */
    String layout;
    
    String javaClass;
    
    boolean movable;
    
    boolean closable;
    
    boolean showTitle;
    
    public PageFragment() {
	super();
    }

    public String getLayout() {
        return layout;
    }

    @HandlesAttributeDirectly("layout")
    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getJavaClass() {
        return javaClass;
    }
    
    /**
     * Mapped from the attribute called class, not javaClass.
     */
    @HandlesAttributeDirectly("class")
    public void setJavaClass(String javaClass) {
        this.javaClass = javaClass;
    } 
    
    public boolean isMovable() {
    	return movable;
        }
    
    @HandlesAttributeDirectly("movable")
    public void setMovable(boolean movable) {
        this.movable = movable;
        }
    
    public boolean isClosable() {
        return closable;
        }
    
    @HandlesAttributeDirectly("closable")
    public void setClosable(boolean closable) {
        this.closable = closable;
        }
    
    
    public boolean isShowTitle() {
        return showTitle;
        }
    @HandlesAttributeDirectly("showTitle")
    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        }
    
    /**
     * Actions are kept in the order the child setter receives them.
     */
    protected ArrayList<ActionElement> actions=new ArrayList<>();
    @ChildSetter(value="action", needCasting=false) 
    public void addActionElement(ActionElement actionElement) {
	actions.add(actionElement);
    }
    
    public ActionElement[] getActionElements() {
        return actions.toArray(new ActionElement[actions.size()]);
    }

}
