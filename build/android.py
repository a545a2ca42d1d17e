#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin in generate-sources).

- puts the classes of each AAR that Maven copied to target/aar/main into target/classes, and those of
  test-only AARs (androidx.test:monitor) into target/aar-test-classes;
- runs Debian's aapt once over src/main/res and every AAR's res: R for com.jalvimex.doctor and each
  AAR package into target/generated-sources/r, the resource table into target/resources.ap_;
- writes Robolectric's test_config.properties;
- hands kotlinc the .kt files of src/main/java (target/kotlin-sources.args).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"
# pictureselector's classes.jar also holds ucrop, whose code reads an R of its own package.
extra_packages = ["com.yalantis.ucrop"]


def unpack(aar, into_classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(target, "aar", "x", name)
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
        # aapt 1 doesn't know the <id name=".."/> form of newer AARs' values; give it <item type="id">.
        for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
            text = open(values, encoding="utf-8").read()
            if "<id name=" in text:
                with open(values, "w", encoding="utf-8") as f:
                    f.write(re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text))
    os.makedirs(into_classes, exist_ok=True)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if n.endswith(".class") and not n.startswith("META-INF/"):
                        dest = os.path.join(into_classes, n)
                        if not os.path.exists(dest):
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, "wb") as f:
                                f.write(z.read(n))
    return out


def main():
    main_aars = sorted(glob.glob(os.path.join(target, "aar", "main", "*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    res_dirs, packages = [], []
    for aar in main_aars:
        out = unpack(aar, os.path.join(target, "classes"))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and any(os.scandir(res)):
            res_dirs.append(res)
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    for aar in sorted(glob.glob(os.path.join(target, "aar", "all", "*.aar"))):
        if os.path.basename(aar) not in names:
            unpack(aar, os.path.join(target, "aar-test-classes"))

    # A stand-in in stubs/ that needs resources holds them like an AAR: res/ and AndroidManifest.xml.
    for manifest in sorted(glob.glob(os.path.join(root, "stubs", "*", "AndroidManifest.xml"))):
        res_dirs.append(os.path.join(os.path.dirname(manifest), "res"))
        packages.append(re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1))

    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-J", gen, "-F", apk,
            "--extra-packages", ":".join(dict.fromkeys(packages + extra_packages))]
    run = subprocess.run(cmd, stderr=subprocess.PIPE, text=True)
    sys.stderr.write("".join(l for l in run.stderr.splitlines(True) if "libpng warning" not in l))
    if run.returncode:
        sys.exit(run.returncode)

    props = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.jalvimex.doctor\n"
                % (os.path.join(root, "src/main/AndroidManifest.xml"), apk))

    pom = open(os.path.join(root, "pom.xml"), encoding="utf-8").read()
    kts = sorted(glob.glob(os.path.join(root, "src/main/java", "**", "*.kt"), recursive=True))
    roots = [r.replace("${project.basedir}", root).replace("${project.build.directory}", target)
             for r in re.findall(r"<compileSourceRoot>([^<]+)</compileSourceRoot>", pom)]
    roots = [r for r in roots if os.path.isdir(r) and not r.endswith(("src/test/java", "stubs/server"))]
    os.makedirs(os.path.join(target, "kotlin-src"), exist_ok=True)
    with open(os.path.join(target, "kotlin-src", "Build.kt"), "w") as f:
        f.write("// Lets kotlin-maven-plugin run; the sources are in kotlin-sources.args.\n")
    with open(os.path.join(target, "kotlin-sources.args"), "w") as f:
        f.write("-Xjava-source-roots=%s\n" % ",".join(roots))
        f.write("\n".join(kts) + "\n")


if __name__ == "__main__":
    main()
