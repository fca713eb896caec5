/*
 * Reads the markup file named by the first argument with the JDK DOM parser and rebuilds it as
 * model objects. build maps each tag to a class through TAGS and creates it with its no-argument
 * constructor. Each attribute goes to the public method annotated with that attribute's name, and
 * each child element is built first and then passed to the first annotated child setter that
 * accepts it. print then walks the filled model and writes one line per element with its tag and
 * non-null values, indenting children by two spaces per level.
 */
import com.privelor.commons.xml.language.ChildSetter;
import com.privelor.commons.xml.language.HandlesAttributeDirectly;
import com.privelor.semantic.ui.appmodel.ActionElement;
import com.privelor.semantic.ui.appmodel.ApplicationElement;
import com.privelor.semantic.ui.appmodel.BasicAppElement;
import com.privelor.semantic.ui.appmodel.MenuElement;
import com.privelor.semantic.ui.appmodel.PageElement;
import com.privelor.semantic.ui.appmodel.PageFragment;
import com.privelor.semantic.ui.appmodel.PageFragmentFolder;
import com.privelor.semantic.ui.appmodel.PagePart;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Fills the application model from the markup file named by the first argument, doing the markup
 * reader's part through the annotated setters, and prints the filled model as an indented tree.
 */
public class AppModelExample {

    /**
     * build looks up a class by tag, and print searches for the tag by exact class, so a subclass
     * instance never gets its parent's tag. Map.of rejects duplicate tags when the class is
     * initialised.
     */
    static final Map<String, Class<?>> TAGS = Map.of(
            "application", ApplicationElement.class,
            "page", PageElement.class,
            "fragment", PageFragment.class,
            "folder", PageFragmentFolder.class,
            "action", ActionElement.class,
            "menu", MenuElement.class);

    public static void main(String[] args) throws Exception {
        // The factory is left at its defaults, so getTagName returns the name exactly as written.
        // A prefixed tag such as x:page is not found in TAGS, and a missing argument throws
        // ArrayIndexOutOfBoundsException.
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File(args[0])).getDocumentElement();
        print(build(root), "");
    }

    /**
     * Returns a fully filled model for the element and its subtree. An unknown tag or attribute,
     * or a child with no accepting setter, aborts the whole build with IllegalArgumentException.
     */
    static Object build(Element element) throws Exception {
        Class<?> type = TAGS.get(element.getTagName());
        if (type == null) {
            throw new IllegalArgumentException("unknown tag " + element.getTagName());
        }
        Object model = type.getConstructor().newInstance();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attribute = (Attr) attributes.item(i);
            Method setter = attributeSetter(type, attribute.getName());
            String text = attribute.getValue();
            // Only a primitive boolean parameter is converted, and Boolean.parseBoolean turns
            // anything but "true" in any case into false, so "yes" sets false. Every other setter
            // receives the raw text, so ratio="0.5" is parsed by the model itself.
            setter.invoke(model, setter.getParameterTypes()[0] == boolean.class ? Boolean.parseBoolean(text) : text);
        }
        // Text, comment and whitespace nodes are skipped. Children are built depth-first, in
        // document order, before being handed to the parent, so each arrives complete.
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Object child = build((Element) node);
                childSetter(type, child).invoke(model, child);
            }
        }
        return model;
    }

    /**
     * Searches public methods, inherited ones included, for the annotation value. Because
     * getMethods has no fixed order, two methods with the same name give no fixed choice.
     */
    static Method attributeSetter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            HandlesAttributeDirectly attribute = method.getAnnotation(HandlesAttributeDirectly.class);
            if (attribute != null && attribute.value().equals(name)) {
                return method;
            }
        }
        throw new IllegalArgumentException("no attribute " + name + " on " + type.getSimpleName());
    }

    /**
     * Matches on the first parameter's type, not on the annotation's value. Where both a subtype
     * and a supertype setter accept the child, getMethods order decides which is used.
     */
    static Method childSetter(Class<?> type, Object child) {
        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(ChildSetter.class) && method.getParameterTypes()[0].isInstance(child)) {
                return method;
            }
        }
        throw new IllegalArgumentException(child.getClass().getSimpleName() + " cannot go in " + type.getSimpleName());
    }

    static void print(Object model, String indent) {
        StringBuilder line = new StringBuilder(indent);
        // Appends at most one tag, because the classes in TAGS are distinct and the comparison
        // uses ==.
        TAGS.forEach((tag, type) -> {
            if (type == model.getClass()) {
                line.append(tag);
            }
        });
        // Each value call skips null, but primitive getters are boxed and so always appear, for
        // example fixed=false.
        if (model instanceof BasicAppElement) {
            BasicAppElement element = (BasicAppElement) model;
            value(line, "id", element.getId());
            value(line, "title", element.getTitle());
            value(line, "icon", element.getIcon());
        }
        if (model instanceof PageElement) {
            value(line, "fixed", ((PageElement) model).isFixed());
        }
        if (model instanceof PagePart) {
            PagePart part = (PagePart) model;
            value(line, "relation", part.getRelation());
            value(line, "relationAnchor", part.getRelationAnchor());
            value(line, "ratio", part.getRatio());
            value(line, "fixed", part.isFixed());
        }
        if (model instanceof PageFragment) {
            PageFragment fragment = (PageFragment) model;
            value(line, "layout", fragment.getLayout());
            value(line, "class", fragment.getJavaClass());
            value(line, "movable", fragment.isMovable());
            value(line, "closable", fragment.isClosable());
            value(line, "showTitle", fragment.isShowTitle());
        }
        if (model instanceof ActionElement) {
            ActionElement action = (ActionElement) model;
            value(line, "title", action.getTitle());
            value(line, "icon", action.getIcon());
            value(line, "class", action.getJavaClass());
            value(line, "toToolbar", action.isToToolbar());
            value(line, "toMenu", action.isToMenu());
        }
        System.out.println(line);
        String inner = indent + "  ";
        // Pages are printed before actions. getActions returns a List, which toArray adapts to
        // printAll's array parameter.
        if (model instanceof ApplicationElement) {
            printAll(((ApplicationElement) model).getPages(), inner);
            printAll(((ApplicationElement) model).getActions().toArray(), inner);
        }
        if (model instanceof PageElement) {
            printAll(((PageElement) model).getPageParts(), inner);
        }
        if (model instanceof PageFragmentFolder) {
            printAll(((PageFragmentFolder) model).getPageParts(), inner);
        }
        if (model instanceof PageFragment) {
            printAll(((PageFragment) model).getActionElements(), inner);
        }
        if (model instanceof MenuElement) {
            printAll(((MenuElement) model).getActions().toArray(), inner);
        }
    }

    static void printAll(Object[] children, String indent) {
        for (Object child : children) {
            print(child, indent);
        }
    }

    /**
     * For example, value(line, "ratio", 0.5f) appends " ratio=0.5", while a null id appends
     * nothing.
     */
    static void value(StringBuilder line, String name, Object value) {
        if (value != null) {
            line.append(' ').append(name).append('=').append(value);
        }
    }
}
