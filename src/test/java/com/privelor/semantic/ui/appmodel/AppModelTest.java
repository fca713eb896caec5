/*
 * JUnit 4 tests of the application model, each building its own objects. They check that parts,
 * pages and actions keep insertion order and nesting. They also check that array getters hand out
 * copies while action lists are shared live, and that ratio text is parsed or rejected. The
 * remaining tests cover the default action flags, reaching setters by their annotation names as
 * the markup reader does, and a Java serialization round trip of a filled tree.
 */
package com.privelor.semantic.ui.appmodel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.privelor.commons.xml.language.ChildSetter;
import com.privelor.commons.xml.language.HandlesAttributeDirectly;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AppModelTest {

    @Test
    public void applicationKeepsPagesAndActionsInOrder() {
        ApplicationElement app = new ApplicationElement();
        PageElement first = new PageElement();
        PageElement second = new PageElement();
        app.addPage(first);
        app.addPage(second);
        ActionElement open = new ActionElement();
        ActionElement save = new ActionElement();
        app.addAction(open);
        app.addAction(save);
        assertArrayEquals(new PageElement[] {first, second}, app.getPages());
        assertEquals(Arrays.asList(open, save), app.getActions());

        // Overwriting the returned array leaves the stored page in place, so getPages builds a new
        // array on each call.
        app.getPages()[0] = null;
        assertSame(first, app.getPages()[0]);
        ActionElement close = new ActionElement();
        // Unlike getPages, getActions returns the stored list itself, so adding to it changes the
        // application.
        app.getActions().add(close);
        assertEquals(Arrays.asList(open, save, close), app.getActions());

        List<ActionElement> replacement = new ArrayList<>();
        // The given list is kept without copying: the later addAction lands in replacement, and
        // getActions returns that same instance.
        app.setActions(replacement);
        app.addAction(open);
        assertSame(replacement, app.getActions());
        assertEquals(Arrays.asList(open), replacement);
    }

    @Test
    public void pagesAndFoldersKeepTheirPartsAndNesting() {
        PageElement page = new PageElement();
        PageFragment top = new PageFragment();
        PageFragmentFolder outer = new PageFragmentFolder();
        PageFragmentFolder inner = new PageFragmentFolder();
        PageFragment leaf = new PageFragment();
        PageFragment sibling = new PageFragment();
        page.addPagePart(top);
        page.addPagePart(outer);
        outer.addPagePart(inner);
        outer.addPagePart(sibling);
        inner.addPagePart(leaf);

        assertArrayEquals(new PagePart[] {top, outer}, page.getPageParts());
        assertArrayEquals(new PagePart[] {inner, sibling}, outer.getPageParts());
        // Reaching leaf through the page's own arrays shows that folders are held by reference, so
        // children added after nesting are still seen.
        PageFragmentFolder nested = (PageFragmentFolder) ((PageFragmentFolder) page.getPageParts()[1]).getPageParts()[0];
        assertArrayEquals(new PagePart[] {leaf}, nested.getPageParts());

        // Copies are made at every level, folders as well as the page.
        page.getPageParts()[0] = null;
        outer.getPageParts()[0] = null;
        assertSame(top, page.getPageParts()[0]);
        assertSame(inner, outer.getPageParts()[0]);
    }

    /**
     * Ratio is set from text because markup attributes arrive as strings. Comparisons use delta 0,
     * which works because 1, 0.5 and 0.25 are exact in float.
     */
    @Test
    public void ratioParsesMarkupTextAndRejectsOtherText() {
        PagePart part = new PageFragment();
        assertEquals(1f, part.getRatio(), 0f);
        part.setRatio("0.5");
        assertEquals(0.5f, part.getRatio(), 0f);
        try {
            part.setRatio("wide");
            fail("a ratio that is not a number was taken");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("wide"));
        }
        assertEquals(0.5f, part.getRatio(), 0f);
    }

    @Test
    public void fragmentKeepsItsActionsInOrder() {
        PageFragment fragment = new PageFragment();
        ActionElement first = new ActionElement();
        ActionElement second = new ActionElement();
        fragment.addActionElement(first);
        fragment.addActionElement(second);
        assertArrayEquals(new ActionElement[] {first, second}, fragment.getActionElements());
        fragment.getActionElements()[0] = null;
        assertSame(first, fragment.getActionElements()[0]);
    }

    @Test
    public void actionGoesToToolbarAndMenuKeepsEntriesInOrder() {
        ActionElement action = new ActionElement();
        // A new action goes to the toolbar but not to the menu until toMenu is set.
        assertTrue(action.isToToolbar());
        assertFalse(action.isToMenu());

        MenuElement menu = new MenuElement();
        ActionElement cut = new ActionElement();
        ActionElement paste = new ActionElement();
        menu.addAction(cut);
        menu.addAction(paste);
        assertEquals(Arrays.asList(cut, paste), menu.getActions());
    }

    @Test
    public void eachMarkupNameReachesItsSetter() throws Exception {
        ActionElement action = new ActionElement();
        // The markup name "class" reaches the setter whose value is read back through
        // getJavaClass.
        attributeSetter(ActionElement.class, "class").invoke(action, "app.Open");
        assertEquals("app.Open", action.getJavaClass());
        // Boolean true is unboxed by reflection to match the boolean parameter.
        attributeSetter(ActionElement.class, "toMenu").invoke(action, true);
        assertTrue(action.isToMenu());

        PageFragment fragment = new PageFragment();
        attributeSetter(PageFragment.class, "class").invoke(fragment, "app.Editor");
        assertEquals("app.Editor", fragment.getJavaClass());
        // The setter is looked up on PagePart yet applied to a PageFragment, so the subclass
        // inherits the annotated method.
        attributeSetter(PagePart.class, "ratio").invoke(fragment, "0.25");
        assertEquals(0.25f, fragment.getRatio(), 0f);

        PageElement page = new PageElement();
        PageFragmentFolder folder = new PageFragmentFolder();
        Method childSetter = null;
        // If several methods carry "pagePart" the last one found wins. If none does, childSetter
        // stays null and the invoke fails with NullPointerException.
        for (Method method : PageElement.class.getMethods()) {
            ChildSetter child = method.getAnnotation(ChildSetter.class);
            if (child != null && child.value().equals("pagePart")) {
                childSetter = method;
            }
        }
        childSetter.invoke(page, folder);
        assertArrayEquals(new PagePart[] {folder}, page.getPageParts());
    }

    /**
     * Mirrors the reader's lookup but throws AssertionError, so a missing markup name fails the
     * test instead of erroring it.
     */
    private static Method attributeSetter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            HandlesAttributeDirectly attribute = method.getAnnotation(HandlesAttributeDirectly.class);
            if (attribute != null && attribute.value().equals(name)) {
                return method;
            }
        }
        throw new AssertionError("no setter for " + name + " on " + type.getSimpleName());
    }

    @Test
    public void filledApplicationSurvivesSerialization() throws Exception {
        ApplicationElement app = new ApplicationElement();
        PageElement page = new PageElement();
        page.setTitle("Main");
        PageFragment fragment = new PageFragment();
        fragment.setTitle("Editor");
        fragment.setRatio("0.75");
        page.addPagePart(fragment);
        app.addPage(page);
        ActionElement save = new ActionElement();
        save.setTitle("Save");
        app.addAction(save);
        MenuElement menu = new MenuElement();
        menu.setTitle("Edit");
        ActionElement undo = new ActionElement();
        undo.setTitle("Undo");
        menu.addAction(undo);
        app.addAction(menu);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Every object reachable from app, including the nested menu's list, must be serializable,
        // or writeObject throws NotSerializableException.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(app);
        }
        ApplicationElement read;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            read = (ApplicationElement) in.readObject();
        }

        PageElement readPage = read.getPages()[0];
        assertEquals("Main", readPage.getTitle());
        PageFragment readFragment = (PageFragment) readPage.getPageParts()[0];
        assertEquals("Editor", readFragment.getTitle());
        // The parsed ratio survives as the float 0.75, not as the text it was set from.
        assertEquals(0.75f, readFragment.getRatio(), 0f);
        assertEquals("Save", read.getActions().get(0).getTitle());
        MenuElement readMenu = (MenuElement) read.getActions().get(1);
        assertEquals("Edit", readMenu.getTitle());
        assertEquals("Undo", readMenu.getActions().get(0).getTitle());
    }
}
