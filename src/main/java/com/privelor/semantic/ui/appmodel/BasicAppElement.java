/*
 * Shared base for application, page and page-part elements, holding the id, title and icon that
 * each can take as attributes.
 */
package com.privelor.semantic.ui.appmodel;

import com.privelor.commons.xml.language.HandlesAttributeDirectly;

import java.io.Serializable;

public class BasicAppElement implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * All three fields stay null until their setters run; there are no defaults.
     */
    protected String title;
    
    protected String icon;
    
    protected String id;

    public String getId() {
	return id;
    }

    @HandlesAttributeDirectly("id")
    public void setId(String id) {
	this.id = id;
    }

    public BasicAppElement() {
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


}
