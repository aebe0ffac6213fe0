#!/usr/bin/env python3
# Build step run by Maven (generate-sources): unpacks the AARs that the dependency plugin copied
# into <build>/aars (their classes go to <build>/classes, so javac and the tests see them), then
# runs Debian's aapt over src/main/res (its binding layouts first made plain by binding.py) and the AARs' res/ to make R for the app and for each
# library package, and the binary resources (with src/main/assets) that Robolectric reads through test_config.properties.
import os, re, shutil, subprocess, sys, zipfile

import binding

build = os.path.abspath(sys.argv[1])
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
framework = "/usr/share/android-framework-res/framework-res.apk"
classes = os.path.join(build, "classes")
unpacked = os.path.join(build, "aar")
gen = os.path.join(build, "generated-sources", "r")
os.makedirs(classes, exist_ok=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)

res_dirs, packages = [], []
for name in sorted(os.listdir(os.path.join(build, "aars"))):
    if not name.endswith(".aar"):
        continue
    out = os.path.join(unpacked, name[:-4])
    if not os.path.isdir(out):
        zipfile.ZipFile(os.path.join(build, "aars", name)).extractall(out)
        jars = [os.path.join(out, "classes.jar")]
        libs = os.path.join(out, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF")])
    with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        res = os.path.join(out, "res")
        for d in (os.listdir(res) if os.path.isdir(res) else []):
            for x in os.listdir(os.path.join(res, d)) if d.startswith("values") else []:
                # this aapt reads ids only in the <item type="id"> form
                p = os.path.join(res, d, x)
                with open(p, encoding="utf-8") as f:
                    text = re.sub(r"<id name=", '<item type="id" name=', f.read())
                with open(p, "w", encoding="utf-8") as f:
                    f.write(text)
    res = os.path.join(out, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)

app_res = os.path.join(build, "res")
binding.run(os.path.join(root, "src", "main", "res"), app_res, gen)
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
apk = os.path.join(build, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", manifest, "-I", framework, "-S", app_res]
for r in res_dirs:
    cmd += ["-S", r]
cmd += ["-A", os.path.join(root, "src", "main", "assets")]
cmd += ["-J", gen, "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
subprocess.run(cmd, check=True)

conf = os.path.join(build, "generated-test-resources", "com", "android", "tools")
os.makedirs(conf, exist_ok=True)
with open(os.path.join(conf, "test_config.properties"), "w", encoding="utf-8") as f:
    f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.qygy.shzuolgj\n"
            % (apk, manifest))
