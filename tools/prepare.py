#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Copies src/main/java and stubs/ into target/sources, leaving out the files named in
   excluded-sources.txt (one path a line, relative to the project root).
2. Unpacks each AAR from target/aars: classes.jar and libs/*.jar onto target/classes, res/ into
   target/aar/<name>/res with the rewrites Debian's aapt2 and its API-29 framework need.
3. Writes the --stable-ids file from the project's R classes, so that the ids the code was
   compiled with are the ids of the resource table.
4. Compiles and links the resources with aapt2 into target/app.ap_, writes R.java for the
   library packages into target/gen-r, and writes com/android/tools/test_config.properties so
   that Robolectric finds the resources.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
# The R classes written in the project; aapt2's R.java for these packages is not compiled.
R_CLASSES = [
    "com/obroto/main/R.java",
    "com/ld/common/R.java",
    "com/ld/lib_base/R.java",
    "com/ld/smile/base/R.java",
    "com/ld/smile/login/R.java",
    "com/ld/smile/pay/R.java",
    "com/google/android/play/corecommon/R.java",
]
OWN_PACKAGES = {os.path.dirname(p).replace("/", ".") for p in R_CLASSES}


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit("failed: %s\n%s%s" % (" ".join(cmd[:3]), result.stdout, result.stderr))


def copy_sources():
    with open(os.path.join(ROOT, "excluded-sources.txt")) as f:
        excluded = {l.strip() for l in f if l.strip() and not l.startswith("#")}
    out = os.path.join(TARGET, "sources")
    shutil.rmtree(out, ignore_errors=True)
    for top in ("src/main/java", "stubs"):
        base = os.path.join(ROOT, top)
        for d, _, files in os.walk(base):
            for name in files:
                path = os.path.join(d, name)
                if os.path.relpath(path, ROOT) in excluded:
                    continue
                dest = os.path.join(out, os.path.relpath(path, base))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)


def rewrite_res(res):
    """aapt2 links against framework-res of API 29: drop -v30 and later, and android:lStar."""
    for name in os.listdir(res):
        m = re.search(r"-v(\d+)", name)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, name))
    for d, _, files in os.walk(res):
        for name in files:
            if name.endswith(".xml"):
                path = os.path.join(d, name)
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                if "android:lStar" in text:
                    lines = [l for l in text.split("\n") if "android:lStar" not in l]
                    with open(path, "w", encoding="utf-8") as f:
                        f.write("\n".join(lines))


def restore_lstar(gen):
    """androidx.core reads ColorStateListItem_android_lStar by name, and rewrite_res dropped that
    attr: put android:lStar (API 31, known to Robolectric's framework) back into each R's table."""
    for d, _, files in os.walk(gen):
        for name in files:
            path = os.path.join(d, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if "int[] ColorStateListItem=" not in text or "ColorStateListItem_android_lStar" in text:
                continue
            text = re.sub(r"(int\[\] ColorStateListItem=\{\s*0x010101a5, 0x0101031f, )", r"\g<1>0x01010647, ", text)
            text = text.replace("ColorStateListItem_alpha=2;", "ColorStateListItem_alpha=3;")
            text = text.replace("ColorStateListItem_lStar=3;", "ColorStateListItem_lStar=4;\n"
                                "    public static final int ColorStateListItem_android_lStar=2;")
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def unpack_aars():
    """Returns (package, compiled res zip or None) for each AAR."""
    aars = []
    folder = os.path.join(TARGET, "aars")
    for aar in sorted(os.listdir(folder)):
        name = aar[:-4]
        out = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                z.extractall(out)
            libs = os.path.join(out, "libs")
            jars = [os.path.join(out, "classes.jar")]
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(os.path.join(TARGET, "classes"))
            res = os.path.join(out, "res")
            if os.path.isdir(res) and os.listdir(res):
                rewrite_res(res)
                run("aapt2", "compile", "--dir", res, "-o", os.path.join(out, "res.zip"))
            open(stamp, "w").close()
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        flat = os.path.join(out, "res.zip")
        aars.append((package, flat if os.path.exists(flat) else None))
    return aars


def stable_ids():
    """'<package>:<type>/<name> = 0x7f......' for every constant of the project's R classes."""
    package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    ids = {}
    for path in R_CLASSES:
        kind = None
        with open(os.path.join(ROOT, "src/main/java", path), encoding="utf-8") as f:
            for line in f:
                m = re.search(r"static final class (\w+)", line)
                if m:
                    kind = m.group(1)
                    continue
                m = re.search(r"static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
                if m and kind != "styleable":
                    ids["%s:%s/%s" % (package, kind, m.group(1))] = int(m.group(2), 0)
    path = os.path.join(TARGET, "stable-ids.txt")
    with open(path, "w") as f:
        for key, value in sorted(ids.items()):
            f.write("%s = 0x%08x\n" % (key, value))
    return package, path


def link(aars):
    package, ids = stable_ids()
    app_res = os.path.join(ROOT, "src/main/res")
    flats = [flat for _, flat in aars if flat]
    if os.path.isdir(app_res):
        app_flat = os.path.join(TARGET, "app-res.zip")
        run("aapt2", "compile", "--dir", app_res, "-o", app_flat)
        flats.append(app_flat)
    gen = os.path.join(TARGET, "gen-r")
    shutil.rmtree(gen, ignore_errors=True)
    extra = sorted({p for p, _ in aars} - OWN_PACKAGES - {package})
    apk = os.path.join(TARGET, "app.ap_")
    cmd = ["aapt2", "link", "-o", apk, "-I", FRAMEWORK, "--manifest", MANIFEST,
           "--java", gen, "--auto-add-overlay", "--stable-ids", ids,
           "--extra-packages", ":".join(extra)]
    for flat in flats:
        cmd += ["-R", flat]
    run(*cmd)
    for own in OWN_PACKAGES:
        shutil.rmtree(os.path.join(gen, own.replace(".", "/")), ignore_errors=True)
    restore_lstar(gen)
    config = os.path.join(TARGET, "classes/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, MANIFEST, package))


if __name__ == "__main__":
    os.makedirs(os.path.join(TARGET, "classes"), exist_ok=True)
    copy_sources()
    link(unpack_aars())
