#!/usr/bin/env python3
"""Android resource + AAR step for a Maven build without the Android SDK.

Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
the AARs to target/aar/main (runtime scope) and target/aar/test (test scope).
  1. unpacks every AAR; classes.jar (+ libs/*.jar) -> target/classes (test-only AARs -> target/test-classes)
  2. rewrites AAR res/ that Debian's aapt v1 cannot read (aapt2-only syntax, API>29 folders)
  3. aapt package: app res + all AAR res -> target/android/resources.ap_ + R.txt + app R.java
  4. writes one R.java per AAR package (only the names in its R.txt, ids from the app's R.txt)
  5. javac's all R classes into target/classes
  6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric
usage: android_res.py BASEDIR [TARGETDIR]
"""
import os, re, sys, shutil, subprocess, zipfile, glob, hashlib

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, 'target')
W = os.path.join(T, 'android')
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
MAXAPI = 29  # API level of Debian's framework-res.apk
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
STUB = os.path.join(BASE, 'build-tools/android-stub')


def sh(cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('FAILED: ' + ' '.join(cmd[:3]) + ' ...')
    return r


def unpack_jar_into(jar_bytes_or_path, dest, seen):
    with zipfile.ZipFile(jar_bytes_or_path) as z:
        for e in z.infolist():
            n = e.filename
            if e.is_dir() or n == 'META-INF/MANIFEST.MF' or n.startswith('META-INF/') and n.endswith(('.SF', '.RSA', '.DSA')):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(e)
            if n.startswith('META-INF/services/') and n in seen:  # merge service files
                with open(out, 'ab') as f:
                    f.write(b'\n' + data)
            else:
                with open(out, 'wb') as f:
                    f.write(data)
            seen.add(n)


def aar_package(d):
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1) if m else None


# ---------- 2. res rewriting for aapt v1 ----------
MAC = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)


def fix_res(srcs, out):
    macros = {}
    for s in srcs:
        for root, _, files in os.walk(s):
            if os.path.basename(root).startswith('values'):
                for f in files:
                    if f.endswith('.xml'):
                        for n, v in MAC.findall(open(os.path.join(root, f), encoding='utf-8').read()):
                            macros[n] = v.strip()

    def expand(t):
        for _ in range(5):
            n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
            if n == t:
                break
            t = n
        return t

    dirs = []
    for i, s in enumerate(srcs):
        d = os.path.join(out, '%02d' % i)
        shutil.copytree(s, d)
        for sub in os.listdir(d):  # framework-res.apk is API 29: drop -v30+ folders
            m = re.search(r'-v(\d+)$', sub)
            if m and int(m.group(1)) > MAXAPI:
                shutil.rmtree(os.path.join(d, sub))
        ids = set()
        for root, _, files in os.walk(d):
            for f in files:
                if not f.endswith('.xml'):
                    continue
                p = os.path.join(root, f)
                t = o = open(p, encoding='utf-8').read()
                if os.path.basename(root).startswith('values'):
                    t = MAC.sub('', t)  # aapt2-only <macro>
                    t = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([0-9.]+%)\s*</dimen>',
                               r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
                    t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                    t = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                    # aapt v1 rejects a format on an android: attr inside declare-styleable
                    t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
                    t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
                if '@macro/' in t:
                    t = expand(t)
                ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', t))
                if t != o:
                    open(p, 'w', encoding='utf-8').write(t)
        # aapt v1 needs an @id/x that is declared in a later file to exist up front
        os.makedirs(os.path.join(d, 'values'), exist_ok=True)
        with open(os.path.join(d, 'values', 'zz_fixres_ids.xml'), 'w') as fh:
            fh.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)) + '</resources>\n')
        dirs.append(d)
    return dirs


# ---------- 4. per-library R.java ----------
def read_rtxt(p):
    syms = {}
    for line in open(p, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            jt, typ, name, val = parts
            syms[(typ, name)] = (jt, val)
    return syms


def write_lib_r(pkg, lib_rtxt, app, gen):
    wanted = {}
    for (typ, name) in read_rtxt(lib_rtxt):
        if (typ, name) in app:
            wanted.setdefault(typ, []).append(name)
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(wanted):
            f.write('  public static final class %s {\n' % typ)
            for name in sorted(wanted[typ]):
                jt, val = app[(typ, name)]
                if jt == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, val))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, val))
            f.write('  }\n')
        f.write('}\n')


def main():
    for need in (FRAMEWORK, shutil.which('aapt')):
        if not need or not os.path.exists(need):
            sys.exit('aapt / framework-res.apk missing: apt-get install -y aapt android-framework-res')
    shutil.rmtree(W, ignore_errors=True)
    os.makedirs(W)
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    main_aars = sorted(glob.glob(os.path.join(T, 'aar/main/*.aar')))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, 'aar/test/*.aar'))) if os.path.basename(a) not in main_names]

    # 1. unpack AARs, classes into the output folders
    libs = []  # (name, dir)
    seen_main, seen_test = set(), set()
    for aar, dest, seen in [(a, classes, seen_main) for a in main_aars] + [(a, test_classes, seen_test) for a in test_aars]:
        name = os.path.basename(aar)[:-4]
        d = os.path.join(W, 'aars', name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(d)
        for j in [os.path.join(d, 'classes.jar')] + sorted(glob.glob(os.path.join(d, 'libs/*.jar'))):
            if os.path.exists(j):
                unpack_jar_into(j, dest, seen)
        if dest == classes:
            libs.append((name, d))

    # 2. res: app first (highest priority); material before the libraries it overrides
    libs.sort(key=lambda x: (not x[0].startswith('material-'), x[0]))
    lib_res = [os.path.join(d, 'res') for _, d in libs if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res'))]
    fixed = fix_res(lib_res, os.path.join(W, 'res'))

    # stub 'android' package: attrs newer than API 29 that AAR styleables name (android:lStar)
    stub = os.path.join(W, 'android-stub.apk')
    sh(['aapt', 'package', '-f', '-x', '-M', os.path.join(STUB, 'AndroidManifest.xml'), '-S', os.path.join(STUB, 'res'), '-F', stub])

    # 3. aapt
    gen, rtxt = os.path.join(W, 'gen'), os.path.join(W, 'rtxt')
    os.makedirs(gen); os.makedirs(rtxt)
    assets = ASSETS if os.path.isdir(ASSETS) else os.path.join(W, 'assets')
    os.makedirs(assets, exist_ok=True)
    apk = os.path.join(W, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-I', stub, '-J', gen, '--output-text-symbols', rtxt, '-F', apk, '-A', assets]
    if os.path.isdir(APP_RES):
        cmd += ['-S', APP_RES]
    for d in fixed:
        cmd += ['-S', d]
    r = sh(cmd)
    noise = [l for l in (r.stdout + r.stderr).splitlines() if l.strip() and 'entry index' not in l and 'entry count inconsistent' not in l]
    if noise:
        print('\n'.join(noise[:20]))

    # 4. library R classes
    app = read_rtxt(os.path.join(rtxt, 'R.txt'))
    app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
    for name, d in libs:
        pkg, lr = aar_package(d), os.path.join(d, 'R.txt')
        if pkg and pkg != app_pkg and os.path.exists(lr):
            write_lib_r(pkg, lr, app, gen)

    # 5. compile R classes
    srcs = glob.glob(os.path.join(gen, '**/R.java'), recursive=True)
    with open(os.path.join(W, 'r-sources.txt'), 'w') as f:
        f.write('\n'.join(srcs))
    sh(['javac', '-nowarn', '-encoding', 'UTF-8', '--release', '17', '-d', classes, '@' + os.path.join(W, 'r-sources.txt')])

    # 6. Robolectric config (read from the test class path when not under Gradle)
    cfg = os.path.join(test_classes, 'com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=%s\n'
                % (apk, MANIFEST, assets, app_pkg))
    print('android_res: %d AARs (%d test-only), %d R classes, %s' % (len(main_aars) + len(test_aars), len(test_aars), len(srcs), apk))


main()
