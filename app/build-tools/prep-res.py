#!/usr/bin/env python3
"""Make AAR res/ folders (written for aapt2) linkable by Debian's aapt v1 against the API-29 framework-res.apk.
usage: prep-res.py FRAMEWORK_APK AARS_DIR OUT_DIR
Writes OUT_DIR/NNN-<artifact>/res copies, OUT_DIR/res-dirs.txt (-S order), OUT_DIR/packages.txt (--extra-packages),
OUT_DIR/dropped.txt (what was removed). Edits, all textual:
  <id name=x/>          -> <item type="id" name=x/>            (aapt2 shorthand)
  <dimen>30%</dimen>    -> <item type="dimen" format="fraction">   @id/x in XML files -> @+id/x (aapt1 wants ids defined first)
  <macro name=m>v</macro> removed, @macro/m replaced by v       (aapt2 macros)
  <attr name="android:x" format=..> in a styleable: format dropped (aapt1 reads it as a redefinition)
  android:x unknown to API 29: <attr> in styleables, <item name="android:x"> in styles, android:x="" in XML files removed
  res dirs qualified -v30 and above are left out
  a resource whose value references an unknown @android:type/name is removed"""
import os, re, shutil, subprocess, sys
fw, aars, out = sys.argv[1:4]
dump = subprocess.run(['aapt', 'dump', 'resources', fw], capture_output=True, text=True).stdout
public = {}
for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/(\S+): flags=0x40000000', dump):
    public.setdefault(m.group(1), set()).add(m.group(2))
known_attr = public.get('attr', set())
def known(typ, name):
    return name in public.get(typ, set()) or typ == 'attr' and name in known_attr
shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
libs = []
for dirpath, dirs, files in os.walk(aars):
    if 'AndroidManifest.xml' in files and os.path.isdir(os.path.join(dirpath, 'res')):
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(dirpath, 'AndroidManifest.xml')).read()).group(1)
        libs.append((os.path.relpath(dirpath, aars), pkg))
libs.sort()
dropped = []
# pass 1: collect macros from every library
macros = {}
for rel, pkg in libs:
    for dp, _, fs in os.walk(os.path.join(aars, rel, 'res')):
        for f in fs:
            if f.endswith('.xml') and os.path.basename(dp).startswith('values'):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', open(os.path.join(dp, f), encoding='utf-8').read(), re.S):
                    macros[m.group(1)] = m.group(2).strip()
def subst_macros(s):
    for _ in range(5):
        s2 = re.sub(r'@(?:[\w.]+:)?macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        if s2 == s: break
        s = s2
    return s
ANDROID_REF = re.compile(r'[@?]android:(?:(\w+)/)?(\w+)')
def bad_ref(text):
    for m in ANDROID_REF.finditer(text):
        typ = m.group(1) or 'attr'
        if typ in ('id',): continue
        if not known(typ, m.group(2)): return m.group(0)
    return None
def fix_values(s, where):
    s = re.sub(r'<macro name="[^"]+">.*?</macro>\s*', '', s, flags=re.S)
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', s)
    s = subst_macros(s)
    # aapt2 takes a fraction in <dimen>; aapt1 needs it typed
    s = re.sub(r'<dimen name="([^"]+)">\s*([-\d.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    def attr_fix(m):
        name = m.group(1)
        if not known('attr', name):
            dropped.append(f'{where}: styleable attr android:{name}'); return ''
        return f'<attr name="android:{name}"/>'
    s = re.sub(r'<attr\b[^>]*?name="android:(\w+)"[^>]*?/>', attr_fix, s)
    def item_fix(m):
        name = m.group(1)
        if not known('attr', name):
            dropped.append(f'{where}: style item android:{name}'); return ''
        r = bad_ref(m.group(0))
        if r: dropped.append(f'{where}: style item android:{name} = {r}'); return ''
        return m.group(0)
    s = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>\s*', item_fix, s, flags=re.S)
    def other_item(m):   # <item name="x">?android:attr/unknown</item> inside styles
        r = bad_ref(m.group(0))
        if r: dropped.append(f'{where}: item {m.group(1)} = {r}'); return ''
        return m.group(0)
    s = re.sub(r'<item name="([\w.:]+)"[^>]*>[^<]*</item>\s*', other_item, s)
    def top_res(m):      # <color name=..>@android:color/system_...</color> etc.
        r = bad_ref(m.group(0))
        if r: dropped.append(f'{where}: {m.group(1)} {m.group(2)} = {r}'); return ''
        return m.group(0)
    s = re.sub(r'<(color|dimen|string|integer|bool|drawable|fraction)\s+name="([^"]+)"[^>]*>[^<]*</\1>\s*', top_res, s)
    return s
class DropFile(Exception): pass
def fix_xml_file(s, where):
    s = subst_macros(s)
    s = s.replace('"@id/', '"@+id/')   # aapt1 wants an id defined before an @id/ reference; aapt2 does not
    def a(m):
        if not known('attr', m.group(1)):
            dropped.append(f'{where}: attribute android:{m.group(1)}'); return ''
        r = bad_ref(m.group(0))
        if r: dropped.append(f'{where}: attribute android:{m.group(1)} = {r}'); return ''   # keep the file, lose the attribute
        return m.group(0)
    s = re.sub(r'\s+android:(\w+)="[^"]*"', a, s)
    def other(m):
        r = bad_ref(m.group(0))
        if r: raise DropFile(f'attribute {m.group(1)} = {r}')
        return m.group(0)
    return re.sub(r'\s+((?!android:)[\w:]+)="[^"]*"', other, s)
pkgs = []
for i, (rel, pkg) in enumerate(libs):
    dst = os.path.join(out, '%03d-%s' % (i, rel.replace('/', '_')), 'res')
    def newer_than_29(d, names):   # res dirs for API 30+ (-v30 .. -v36): API 29 cannot express them
        return [n for n in names if (m := re.search(r'-v(\d+)$', n)) and int(m.group(1)) > 29]
    shutil.copytree(os.path.join(aars, rel, 'res'), dst, ignore=newer_than_29)
    dropped += [f'{rel}: dir res/{n}' for n in os.listdir(os.path.join(aars, rel, 'res')) if newer_than_29(None, [n])]
    for dp, _, fs in os.walk(dst):
        for f in fs:
            p = os.path.join(dp, f)
            if not f.endswith('.xml'): continue
            s = open(p, encoding='utf-8').read()
            where = os.path.relpath(p, out)
            try:
                s2 = fix_values(s, where) if os.path.basename(dp).startswith('values') else fix_xml_file(s, where)
            except DropFile as e:   # a file whose value needs a resource API 29 lacks: drop the whole file
                dropped.append(f'{where}: whole file ({e})'); os.remove(p); continue
            if s2 != s: open(p, 'w', encoding='utf-8').write(s2)
    if pkg not in pkgs: pkgs.append(pkg)
open(os.path.join(out, 'res-dirs.txt'), 'w').write('\n'.join(os.path.join(out, d, 'res') for d in sorted(os.listdir(out)) if os.path.isdir(os.path.join(out, d))) + '\n')
open(os.path.join(out, 'packages.txt'), 'w').write(':'.join(pkgs) + '\n')
open(os.path.join(out, 'dropped.txt'), 'w').write('\n'.join(dropped) + '\n')
print(f'prep-res: {len(libs)} libraries, {len(macros)} macros inlined, {len(dropped)} items dropped')
