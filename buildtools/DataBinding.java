/*
 * Walks RES_IN in sorted path order and copies each file to the same relative path under RES_OUT,
 * rewriting only XML files in layout* folders whose root is <layout>. For those, the <data> block
 * is read, the view element is moved into a fresh document, its @{...} attributes are stripped and
 * recorded, the root is tagged and the wrapper's namespace declarations are carried over. Each
 * such layout is kept as a Layout in a name-keyed map, and the handwritten set is filled in the
 * same pass. Binding classes and the mapper are written only after the walk, because fields
 * resolves an <include> through the map to whichever layout it names.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * What Android's build does for data binding, for a build without it: copies the resource folder, turning each
 * layout with a {@code <layout>} root into a plain layout for aapt, and writes its binding class (named by
 * {@code <data class="...">}): one public final field a view with an id (an included binding layout gives its
 * binding), a field with setter and getter a {@code <variable>}, static inflate/bind, on androidx's ViewDataBinding.
 * A layout whose {@code <data>} says {@code handwritten="true"} names a binding class of the sources (with a static
 * bind(View)); it gets no class written, only its line in the mapper.
 * It also writes {@code GeneratedBinderMapper}, the mapper DataBindingUtil reaches these layouts through.
 * Usage: java DataBinding.java RES_IN RES_OUT JAVA_OUT APP_PACKAGE
 */
public class DataBinding {
    /**
     * Namespace URI for the android: prefix; every id and tag lookup goes through
     * getAttributeNS/setAttributeNS with it, which works only because the factory is
     * namespace-aware.
     */
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    // Layouts whose binding class is written in the sources (<data class="..." handwritten="true">): only mapped here.
    static final Set<String> handwritten = new HashSet<>();

    /**
     * vars holds {name, type} per <variable>; exprs holds {tag, attribute local name, variable,
     * property, view class} per supported expression, as built by expressions; root is the
     * imported plain root, not the <layout> element.
     */
    record Layout(String name, String cls, Element root, List<String[]> vars, List<String[]> exprs) {}

    /**
     * Arguments are positional, and fewer than four throw ArrayIndexOutOfBoundsException before
     * anything is written.
     */
    public static void main(String[] a) throws Exception {
        Path in = Paths.get(a[0]), out = Paths.get(a[1]), java = Paths.get(a[2]);
        String appPackage = a[3];
        // Sorted by layout name, so binding classes and mapper lines come out in the same order on
        // every run.
        Map<String, Layout> layouts = new TreeMap<>();
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        // Without namespace awareness getLocalName returns null and the android: lookups find
        // nothing, so expressions and fields would fail.
        f.setNamespaceAware(true);
        Transformer t = TransformerFactory.newInstance().newTransformer();
        // A missing RES_IN copies nothing but still writes a mapper with no layouts, whose lookups
        // return null and 0.
        if (Files.isDirectory(in)) {
            List<Path> files;
            try (var s = Files.walk(in)) { files = s.filter(Files::isRegularFile).sorted().toList(); }
            for (Path p : files) {
                Path dst = out.resolve(in.relativize(p).toString());
                Files.createDirectories(dst.getParent());
                // Only the immediate folder name is tested, so layout, layout-land and layout-v21
                // all qualify.
                String dir = p.getParent().getFileName().toString();
                // Everything else is copied byte for byte; REPLACE_EXISTING lets a rerun write
                // over an earlier RES_OUT.
                if (!dir.startsWith("layout") || !p.toString().endsWith(".xml")) { Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
                Document d = f.newDocumentBuilder().parse(p.toFile());
                Element top = d.getDocumentElement();
                // A layout without a <layout> root is already plain: it is copied unchanged and
                // gets no binding class and no mapper entry.
                if (!top.getTagName().equals("layout")) { Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING); continue; }
                // Resource name as R.layout knows it, e.g. activity_main.xml gives activity_main.
                String name = p.getFileName().toString().replace(".xml", "");
                String cls = null;
                List<String[]> vars = new ArrayList<>();
                Element view = null;
                // Text and comment nodes are skipped; every element other than <data> is taken as
                // the view, so with several the last one wins.
                for (Node n = top.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (!(n instanceof Element e)) continue;
                    if (e.getTagName().equals("data")) {
                        // The class must be fully qualified: write splits it at the last dot, and
                        // a name without a dot makes substring throw.
                        if (e.hasAttribute("class")) cls = e.getAttribute("class");
                        // Keyed by layout name only, so marking any folder's variant handwritten
                        // covers every variant of that name.
                        if (e.getAttribute("handwritten").equals("true")) handwritten.add(name);
                        for (Node v = e.getFirstChild(); v != null; v = v.getNextSibling())
                            if (v instanceof Element ve && ve.getTagName().equals("variable"))
                                vars.add(new String[] {ve.getAttribute("name"), ve.getAttribute("type")});
                    } else view = e;
                }
                // Stops the whole run; files already copied stay in RES_OUT.
                if (cls == null) throw new IllegalStateException(p + ": <data class=\"...\"> names no binding class");
                Document plain = f.newDocumentBuilder().newDocument();
                // A deep import into a new document drops the <layout> wrapper and <data>, leaving
                // the parsed original untouched.
                Element root = (Element) plain.importNode(view, true);
                plain.appendChild(root);
                List<String[]> exprs = new ArrayList<>();
                // Runs before the write at the end of this iteration, so the @{...} attributes
                // never reach aapt.
                expressions(root, exprs);
                // the root carries the tag "layout/NAME_0", as Android's build writes it, so that DataBindingUtil.bind finds its binding
                if (!root.getTagName().equals("merge") && !root.hasAttributeNS(ANDROID, "tag")) root.setAttributeNS(ANDROID, "android:tag", "layout/" + name + "_0");
                // importNode carries no declarations from the <layout> element, so the prefixes
                // declared there are copied onto the new root; they must use the XMLNS namespace
                // or setAttributeNS throws.
                NamedNodeMap attrs = top.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++) {
                    Attr at = (Attr) attrs.item(i);
                    if (at.getName().startsWith("xmlns")) root.setAttributeNS("http://www.w3.org/2000/xmlns/", at.getName(), at.getValue());
                }
                // The plain layout is written even for handwritten layouts; only the Java output
                // skips them.
                try (OutputStream o = Files.newOutputStream(dst)) { t.transform(new DOMSource(plain), new StreamResult(o)); }
                // The first variant seen is kept unless a later one from the plain layout folder
                // replaces it, so its ids and expressions are the ones the binding class reflects.
                if (!layouts.containsKey(name) || dir.equals("layout")) layouts.put(name, new Layout(name, cls, root, vars, exprs));
            }
        }
        // Runs once the map holds every layout, so an <include> can name a layout that sorts after
        // the including one.
        for (Layout l : layouts.values()) if (!handwritten.contains(l.name())) write(java, l, layouts, appPackage);
        writeMapper(java, layouts, appPackage);
    }

    /**
     * Each underscore capitalizes the next kept character, but only once something has been
     * written: user_name_text gives userNameText, _title gives title, a__b gives aB, and a
     * trailing underscore is dropped.
     */
    static String camel(String id) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char c : id.toCharArray()) {
            if (c == '_') { up = b.length() > 0; continue; }
            b.append(up ? Character.toUpperCase(c) : c);
            up = false;
        }
        return b.toString();
    }

    /**
     * A dotted tag is taken as a full class name; any other unlisted tag is assumed to be in
     * android.widget, e.g. TextView gives android.widget.TextView and include gives
     * android.widget.include, which fields replaces.
     */
    static String viewType(String tag) {
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewGroup": case "ViewStub": case "SurfaceView": case "TextureView": return "android.view." + tag;
            case "WebView": return "android.webkit.WebView";
            case "fragment": case "merge": return "android.view.View";
            default: return "android.widget." + tag;
        }
    }

    // Takes each @{...} attribute out of the plain layout; a view's text or image set from one variable's property
    // (@{var.prop}) is set again each time that variable is set. The view is found by a tag, as Android's build does.
    static void expressions(Element e, List<String[]> out) {
        NamedNodeMap attrs = e.getAttributes();
        // Walks backwards because removing an attribute shrinks the live NamedNodeMap; a forward
        // loop would skip the attribute after each removal.
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr at = (Attr) attrs.item(i);
            String v = at.getValue();
            if (!v.startsWith("@{")) continue;
            // Removed even when unsupported, so such an expression simply sets nothing.
            e.removeAttributeNode(at);
            // Drops the leading @{ and the final character, e.g. @{ user.name } gives user.name.
            String expr = v.substring(2, v.length() - 1).trim();
            // Only one identifier, a dot and one identifier on an attribute whose local name is
            // text or src is bound; @{a.b.c} or @{a + b} is dropped.
            if (!expr.matches("\\w+\\.\\w+") || !(at.getLocalName().equals("text") || at.getLocalName().equals("src"))) continue;
            // Numbered by how many expressions this layout has recorded so far, so tags are unique
            // within the layout.
            String tag = "binding_" + out.size();
            e.setAttributeNS(ANDROID, "android:tag", tag);
            // A first <TextView android:text="@{user.name}"/> records {binding_0, text, user,
            // name, android.widget.TextView}.
            out.add(new String[] {tag, at.getLocalName(), expr.split("\\.")[0], expr.split("\\.")[1], viewType(e.getTagName())});
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c) expressions(c, out);
    }

    static void fields(Element e, Map<String, Layout> layouts, List<String[]> out) {
        String id = e.getAttributeNS(ANDROID, "id");
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            String name = id.substring(id.indexOf('/') + 1);
            String type = viewType(e.getTagName());
            String kind = "view";
            if (e.getTagName().equals("include")) {
                // Reads the un-namespaced layout attribute; an included layout missing from the
                // map (plain or unknown) gives a View field, not a binding.
                String inc = e.getAttribute("layout").replace("@layout/", "");
                Layout il = layouts.get(inc);
                if (il != null) { type = il.cls(); kind = "include:" + inc; } else type = "android.view.View";
            }
            // @+id/user_name on a TextView gives {userName, android.widget.TextView, user_name,
            // view}.
            out.add(new String[] {camel(name), type, name, kind});
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element c) fields(c, layouts, out);
    }

    static void write(Path java, Layout l, Map<String, Layout> layouts, String appPackage) throws IOException {
        int dot = l.cls().lastIndexOf('.');
        String pkg = l.cls().substring(0, dot), simple = l.cls().substring(dot + 1);
        List<String[]> fs = new ArrayList<>();
        fields(l.root(), layouts, fs);
        StringBuilder s = new StringBuilder();
        s.append("package ").append(pkg).append(";\n\n");
        s.append("/** Generated by buildtools/DataBinding.java from layout/").append(l.name()).append(".xml. */\n");
        s.append("public class ").append(simple).append(" extends androidx.databinding.ViewDataBinding {\n");
        for (String[] f : fs) s.append("    public final ").append(f[1]).append(' ').append(f[0]).append(";\n");
        // Variable user is stored in mUser and later gets setUser and getUser.
        for (String[] v : l.vars()) s.append("    protected ").append(v[1]).append(" m").append(cap(v[0])).append(";\n");
        // The Object cast selects ViewDataBinding's (Object, View, int) constructor; 0 local
        // fields, because nothing observable is tracked.
        s.append("\n    public ").append(simple).append("(android.view.View root) {\n        super((Object) null, root, 0);\n");
        for (String[] f : fs) {
            // the layout's own root is the root, whatever id an <include> gives it, as Android's build binds it
            String find = l.root().getAttributeNS(ANDROID, "id").endsWith("/" + f[2]) ? "root" : "root.findViewById(" + appPackage + ".R.id." + f[2] + ")";
            // An included binding layout's field is built by that class's static bind on the found
            // view; other views are cast to their type.
            if (f[3].startsWith("include:")) s.append("        this.").append(f[0]).append(" = ").append(f[1]).append(".bind(").append(find).append(");\n");
            else s.append("        this.").append(f[0]).append(" = (").append(f[1]).append(") ").append(find).append(";\n");
        }
        // Stores this binding on the root, where DataBindingUtil.getBinding(root) finds it.
        s.append("        setRootTag(root);\n    }\n\n");
        for (String[] v : l.vars()) {
            // The setter applies every expression of this variable at once; nothing is deferred to
            // executeBindings.
            s.append("    public void set").append(cap(v[0])).append('(').append(v[1]).append(" value) {\n        this.m").append(cap(v[0])).append(" = value;\n");
            for (String[] x : l.exprs()) {
                if (!x[2].equals(v[0])) continue;
                // The view is looked up by its tag under getRoot() on each call; property name
                // becomes getName() for user.name.
                String view = "((" + x[4] + ") getRoot().findViewWithTag(\"" + x[0] + "\"))", get = "value.get" + cap(x[3]) + "()";
                // String.valueOf keeps an int property from being taken as a string resource id,
                // e.g. 42 shows as "42"; a null value clears the text, while for src a null value
                // leaves the image as it was.
                if (x[1].equals("text")) s.append("        ").append(view).append(".setText(value == null ? null : String.valueOf(").append(get).append("));\n");
                else s.append("        if (value != null) ").append(view).append(".setImageResource(").append(get).append(");\n");
            }
            s.append("    }\n\n");
            s.append("    public ").append(v[1]).append(" get").append(cap(v[0])).append("() {\n        return m").append(cap(v[0])).append(";\n    }\n\n");
        }
        String lid = appPackage + ".R.layout." + l.name();
        s.append("    public static ").append(simple).append(" inflate(android.view.LayoutInflater inflater) {\n        return inflate(inflater, null, false);\n    }\n\n");
        s.append("    public static ").append(simple).append(" inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {\n");
        // Always inflated unattached and added afterwards, so attachToParent true needs a non-null
        // parent.
        s.append("        android.view.View root = inflater.inflate(").append(lid).append(", parent, false);\n");
        s.append("        if (attachToParent) parent.addView(root);\n        return bind(root);\n    }\n\n");
        // Each call builds a new binding; it does not reuse one already tagged on the view.
        s.append("    public static ").append(simple).append(" bind(android.view.View view) {\n        return new ").append(simple).append("(view);\n    }\n\n");
        // With all work done in the setters, these overrides report nothing pending, and
        // setVariable refuses every id, so variables are reachable only through the typed setters.
        s.append("    @Override\n    protected void executeBindings() {\n    }\n\n");
        s.append("    @Override\n    public boolean hasPendingBindings() {\n        return false;\n    }\n\n");
        s.append("    @Override\n    public void invalidateAll() {\n    }\n\n");
        s.append("    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        return false;\n    }\n\n");
        s.append("    @Override\n    public boolean setVariable(int variableId, Object value) {\n        return false;\n    }\n}\n");
        Path p = java.resolve(pkg.replace('.', '/')).resolve(simple + ".java");
        Files.createDirectories(p.getParent());
        Files.writeString(p, s.toString());
    }

    static void writeMapper(Path java, Map<String, Layout> layouts, String appPackage) throws IOException {
        StringBuilder s = new StringBuilder();
        s.append("package ").append(appPackage).append(";\n\n");
        s.append("/** Generated by buildtools/DataBinding.java: DataBindingUtil's way to the bindings of this app's layouts. */\n");
        s.append("public class GeneratedBinderMapper extends androidx.databinding.DataBinderMapper {\n");
        s.append("    @Override\n    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {\n");
        // The first matching id wins; an unknown id falls through to null.
        for (Layout l : layouts.values())
            s.append("        if (layoutId == R.layout.").append(l.name()).append(") return ").append(l.cls()).append(".bind(view);\n");
        s.append("        return null;\n    }\n\n");
        s.append("    @Override\n    public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {\n");
        // Only single-root inflations are supported; any other count of views gives null.
        s.append("        return views.length == 1 ? getDataBinder(component, views[0], layoutId) : null;\n    }\n\n");
        // a layout whose root carries the tag "layout/NAME_0" (as Android's build writes it) can be bound from its view alone
        s.append("    @Override\n    public int getLayoutId(String tag) {\n");
        // Every layout in the map is listed, handwritten ones included, and an unknown tag gives
        // 0.
        for (Layout l : layouts.values())
            s.append("        if (\"layout/").append(l.name()).append("_0\".equals(tag)) return R.layout.").append(l.name()).append(";\n");
        s.append("        return 0;\n    }\n\n");
        s.append("    @Override\n    public String convertBrIdToString(int localId) {\n        return null;\n    }\n}\n");
        Path p = java.resolve(appPackage.replace('.', '/')).resolve("GeneratedBinderMapper.java");
        Files.createDirectories(p.getParent());
        Files.writeString(p, s.toString());
    }

    /**
     * Upper-cases only the first character, e.g. user gives User; an empty string throws
     * StringIndexOutOfBoundsException.
     */
    static String cap(String s) {
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }
}
