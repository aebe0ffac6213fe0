#!/usr/bin/env python3
# The part of the data binding compiler that this build needs (its compiler is not served):
# copies res/ to <build>/res, turning each <layout> file into the plain layout that aapt reads
# (its root tagged "layout/<name>_0", <data> and the @{...} expressions taken out) and writing its
# databinding.XxxBinding and XxxBindingImpl. Views are found by id; an expression may be
# @{var}, @{var[N]} or @{var == N}; on <include>, bind:var="@{var}" hands the variable on.
import os, re, shutil
import xml.etree.ElementTree as ET

ANDROID = "{http://schemas.android.com/apk/res/android}"
APP = "http://schemas.android.com/apk/res-auto"
APP_PACKAGE = "com.seldelix.new_edit_picture_250911_1638"
VIEW_PACKAGES = {"View": "android.view", "ViewGroup": "android.view", "ViewStub": "android.view",
                 "SurfaceView": "android.view", "TextureView": "android.view", "WebView": "android.webkit"}
SETTERS = {"onClick": "setOnClickListener(%s)", "text": "setText(%s)", "src": "setImageResource(%s)",
           "visibility": "setVisibility(%s)", "selected": "setSelected(%s)", "checked": "setChecked(%s)"}


def camel(name, upper=False):
    parts = [p for p in re.split(r"_", name) if p]
    text = "".join(p[:1].upper() + p[1:] for p in parts)
    return text if upper else text[:1].lower() + text[1:]


def binding_class(layout):
    return camel(layout, True) + "Binding"


def view_type(tag):
    if "." in tag:
        return tag
    return VIEW_PACKAGES.get(tag, "android.widget") + "." + tag


def process(layout, root_el):
    variables = {}
    data = root_el.find("data")
    if data is not None:
        for v in data.findall("variable"):
            variables[v.get("name")] = v.get("type").replace("$", ".")
    view = [c for c in root_el if c.tag != "data"][0]
    fields, exprs = [], []
    for el in view.iter():
        vid = el.get(ANDROID + "id")
        name = camel(vid.split("/")[-1]) if vid else None
        if el.tag == "include":
            inc = el.get("layout").split("/")[-1]
            fields.append((name, binding_class(inc), vid.split("/")[-1], True))
        elif vid:
            fields.append((name, view_type(el.tag), vid.split("/")[-1], False))
        for key, value in list(el.attrib.items()):
            m = re.fullmatch(r"@\{\s*(\w+)\s*(?:\[(\d+)\]|==\s*(\d+))?\s*\}", value or "")
            if not m:
                continue
            del el.attrib[key]
            var, index, equals = m.groups()
            if key.startswith("{" + APP + "}"):
                exprs.append((var, "%s.set%s(%s)" % (name, camel(key.split("}")[1], True), var)))
                continue
            arg = var
            if index is not None:
                arg = "%s != null && %s.length > %s ? %s[%s] : 0" % (var, var, index, var, index)
            elif equals is not None:
                arg = "%s == %s" % (var, equals)
            exprs.append((var, name + "." + SETTERS[key.split("}")[1]] % arg))
    view.set(ANDROID + "tag", "layout/%s_0" % layout)
    return view, variables, fields, exprs


def write_java(gen, layout, variables, fields, exprs):
    cls = binding_class(layout)
    pkg = APP_PACKAGE + ".databinding"
    out = os.path.join(gen, *pkg.split("."))
    os.makedirs(out, exist_ok=True)
    lines = ["package %s;" % pkg, "", "import android.view.View;", "import androidx.databinding.DataBindingComponent;",
             "import androidx.databinding.DataBindingUtil;", "import androidx.databinding.ViewDataBinding;",
             "import com.qygy.shzuolgj.R;", "", "public abstract class %s extends ViewDataBinding {" % cls]
    for name, typ, _, _ in fields:
        lines.append("    public final %s %s;" % (typ, name))
    for var, typ in variables.items():
        lines.append("    protected %s m%s;" % (typ, camel(var, True)))
    lines += ["", "    protected %s(Object bindingComponent, View root, int localFieldCount) {" % cls,
              "        super(bindingComponent, root, localFieldCount);"]
    for name, typ, rid, include in fields:
        find = "root.findViewById(R.id.%s)" % rid
        lines.append("        %s = %s;" % (name, "DataBindingUtil.bind(%s)" % find if include else find))
    lines.append("    }")
    for var, typ in variables.items():
        lines += ["", "    public abstract void set%s(%s %s);" % (camel(var, True), typ, var)]
    lines.append("}")
    with open(os.path.join(out, cls + ".java"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")
    impl = ["package %s;" % pkg, "", "import android.view.View;", "import androidx.databinding.DataBindingComponent;", "",
            "public class %sImpl extends %s {" % (cls, cls),
            "    public %sImpl(DataBindingComponent bindingComponent, View root) {" % cls,
            "        super(bindingComponent, root, 0);", "    }"]
    for var, typ in variables.items():
        impl += ["", "    @Override", "    public void set%s(%s %s) {" % (camel(var, True), typ, var),
                 "        m%s = %s;" % (camel(var, True), var)]
        impl += ["        %s;" % e for v, e in exprs if v == var]
        impl.append("    }")
    impl.append("}")
    with open(os.path.join(out, cls + "Impl.java"), "w", encoding="utf-8") as f:
        f.write("\n".join(impl) + "\n")


def run(src_res, build_res, gen):
    shutil.rmtree(build_res, ignore_errors=True)
    shutil.copytree(src_res, build_res)
    ET.register_namespace("android", ANDROID[1:-1])
    ET.register_namespace("app", APP)
    ET.register_namespace("tools", "http://schemas.android.com/tools")
    for d in os.listdir(build_res):
        if not d.startswith("layout"):
            continue
        for x in os.listdir(os.path.join(build_res, d)):
            path = os.path.join(build_res, d, x)
            root_el = ET.parse(path).getroot()
            if root_el.tag != "layout":
                continue
            view, variables, fields, exprs = process(x[:-4], root_el)
            ET.ElementTree(view).write(path, encoding="utf-8", xml_declaration=True)
            write_java(gen, x[:-4], variables, fields, exprs)
