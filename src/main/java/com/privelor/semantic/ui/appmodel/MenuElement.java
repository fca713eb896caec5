/*
 * A menu is itself an action, inheriting title, icon, class and placement flags, that also holds
 * nested actions in insertion order, returned as the live list by getActions.
 */
package com.privelor.semantic.ui.appmodel;

import com.privelor.commons.xml.language.ChildSetter;

import java.util.ArrayList;
import java.util.List;

public class MenuElement extends ActionElement {

    private static final long serialVersionUID = -3328158589739556638L;
   List<ActionElement> children=new ArrayList<>(); 
    @ChildSetter(value="action", needCasting=false)
    public void addAction(ActionElement actionElement) {
	children.add(actionElement);
    }
    public List<ActionElement> getActions() {
        return children ;
    }


}
