/*
 * Base for the pieces of a page, adding to the common attributes a relation and its anchor, a
 * fixed flag and a size ratio.
 */
package com.privelor.semantic.ui.appmodel;

import com.privelor.commons.xml.language.HandlesAttributeDirectly;

public class PagePart extends BasicAppElement {
    private static final long serialVersionUID = 1L;
    protected String relation;
    protected boolean fixed;
    /**
     * The ratio defaults to 1 when no ratio attribute is given.
     */
    protected float ratio=1;
    String relationAnchor;

    public boolean isFixed() {
	return fixed;
    }
    
    @HandlesAttributeDirectly("fixed")
    public void setFixed(boolean fixed) {
	this.fixed = fixed;
    }
    
    public String getRelationAnchor() {
	return relationAnchor;
    }
    
    @HandlesAttributeDirectly("relationAnchor")
    public void setRelationAnchor(String relationAnchor) {
	this.relationAnchor = relationAnchor;
    }


    public String getRelation() {
        return relation;
    }
    
    @HandlesAttributeDirectly("relation")
    public void setRelation(String relation) {
        this.relation = relation;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
    
    /**
     * Parses the attribute text, so "0.5" gives 0.5f and " 2 " gives 2.0f after trimming, while
     * "1,5" fails as IllegalArgumentException; null reaches Float.parseFloat and throws
     * NullPointerException instead.
     */
    @HandlesAttributeDirectly("ratio")
    public void setRatio(String ratio) {
        try {
        this.ratio=Float.parseFloat(ratio);
        }
        catch(NumberFormatException e){
            throw new IllegalArgumentException(ratio+" is not a correct floating point number");
        }
    }
}
