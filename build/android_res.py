#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

Maven puts no AAR on a class path and has no Android resource compiler, so this script:
1. unpacks every AAR in target/aars: its classes.jar (and libs/*.jar) into target/classes (and a copy
   in target/aar-classes);
2. copies each AAR's res/ and rewrites the constructs that Debian's aapt (v1) rejects;
3. links src/main/res with all of them against framework-res.apk into target/resources.ap_ and
   target/generated-sources/r/id/co/quasalix/R.java (inner classes made non-final), plus one small
   R per library package (and per package in EXTRA_PACKAGES) whose inner classes extend the app's,
   so library code sees the merged ids;
4. writes com/android/tools/test_config.properties for Robolectric.

Usage: android_res.py <basedir> <targetdir> <framework-res.apk>
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

APP_PACKAGE = "id.co.quasalix"
# Packages of the project's own sources (not AARs) whose code uses its own package's R.
EXTRA_PACKAGES = ["com.dormelio.xco.widget"]

base, target, framework = sys.argv[1], sys.argv[2], sys.argv[3]
aars = os.path.join(target, "aars")
unpacked = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
aar_classes = os.path.join(target, "aar-classes")
gen = os.path.join(target, "generated-sources", "r")
os.makedirs(classes, exist_ok=True)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    stamp = os.path.join(out, ".done")
    if os.path.exists(stamp):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    fix_res(os.path.join(out, "res"))
    open(stamp, "w").close()
    return out


def extract_jar(jar):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            if info.is_dir() or info.filename.startswith("META-INF/") or not info.filename.endswith(".class"):
                continue
            for folder in (classes, aar_classes):
                dest = os.path.join(folder, info.filename)
                if os.path.exists(dest) and not overwrite:
                    continue
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                with z.open(info) as src, open(dest, "wb") as dst:
                    shutil.copyfileobj(src, dst)


def fix_values(text):
    text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<macro\b[^>]*/>", "", text)
    text = re.sub(r"<macro\b.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[0-9.]+)%\s*</dimen>",
                  lambda m: '<item name="%s" type="dimen" format="float">%s</item>'
                  % (m.group(1), float(m.group(2)) / 100), text)

    def styleable(m):
        seen = set()
        out = []
        for attr in re.finditer(r"<attr\b[^>]*?(?:/>|>.*?</attr>)", m.group(2), flags=re.S):
            a = attr.group(0)
            nm = re.search(r'name="([^"]+)"', a).group(1)
            if nm in seen:
                continue
            seen.add(nm)
            if nm.startswith("android:"):
                a = re.sub(r'\s+format="[^"]*"', "", a)
            out.append(a)
        return m.group(1) + "\n".join(out) + "</declare-styleable>"

    text = re.sub(r"(<declare-styleable\b[^>]*[^/]>)(.*?)</declare-styleable>", styleable, text, flags=re.S)
    return text


def fix_res(res):
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        folder = os.path.join(res, d)
        for f in os.listdir(folder):
            if not f.endswith(".xml"):
                continue
            p = os.path.join(folder, f)
            text = open(p, encoding="utf-8").read()
            new = fix_values(text) if d.startswith("values") else text.replace('"@id/', '"@+id/')
            if new != text:
                open(p, "w", encoding="utf-8").write(new)


def package_of(manifest):
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


# When the set of AARs changed, unpack them all again (a class of an older AAR must not stay).
aar_set = "\n".join(sorted(f for f in os.listdir(aars) if f.endswith(".aar"))) if os.path.isdir(aars) else ""
stamp_file = os.path.join(target, "aar-set.txt")
if not os.path.exists(stamp_file) or open(stamp_file).read() != aar_set:
    shutil.rmtree(unpacked, ignore_errors=True)
    shutil.rmtree(aar_classes, ignore_errors=True)
    overwrite = True
else:
    overwrite = False

libs = []
for f in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
    if not f.endswith(".aar"):
        continue
    out = unpack(os.path.join(aars, f))
    for jar in [os.path.join(out, "classes.jar")] + [os.path.join(out, "libs", j) for j in
                                                      (os.listdir(os.path.join(out, "libs")) if os.path.isdir(os.path.join(out, "libs")) else [])]:
        if os.path.exists(jar):
            extract_jar(jar)
    pkg = package_of(os.path.join(out, "AndroidManifest.xml"))
    res = os.path.join(out, "res")
    libs.append((pkg, res if os.path.isdir(res) and os.listdir(res) else None))

manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", manifest, "-I", framework, "-J", gen, "-F", os.path.join(target, "resources.ap_")]
app_res = os.path.join(base, "src", "main", "res")
if os.path.isdir(app_res):
    cmd += ["-S", app_res]
for _, res in libs:
    if res:
        cmd += ["-S", res]
assets = os.path.join(base, "src", "main", "assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
os.makedirs(gen, exist_ok=True)
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

r_java = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
text = open(r_java, encoding="utf-8").read()
text = text.replace("public static final class", "public static class")
open(r_java, "w", encoding="utf-8").write(text)
inner = re.findall(r"public static class (\w+) \{", text)
# Inside a library R the member class "id" hides the package "id", so each R.<type> is reached
# through a top-level alias class rlinks.R_<type>.
os.makedirs(os.path.join(gen, "rlinks"), exist_ok=True)
for c in inner:
    open(os.path.join(gen, "rlinks", "R_%s.java" % c), "w").write(
        "package rlinks;\n\npublic class R_%s extends %s.R.%s {}\n" % (c, APP_PACKAGE, c))
for pkg, _ in libs + [(p, None) for p in EXTRA_PACKAGES]:
    if not pkg or pkg == APP_PACKAGE:
        continue
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    body = "".join("    public static final class %s extends rlinks.R_%s {}\n" % (c, c) for c in inner)
    open(os.path.join(d, "R.java"), "w", encoding="utf-8").write(
        "/* Generated by build/android_res.py: the library's view of the merged resources. */\n"
        "package %s;\n\npublic final class R {\n%s}\n" % (pkg, body))

open(stamp_file, "w").write(aar_set)

props = os.path.join(target, "generated-test-resources", "com", "android", "tools")
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, "test_config.properties"), "w") as f:
    f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
    f.write("android_merged_manifest=%s\n" % manifest)
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
