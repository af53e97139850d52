#!/usr/bin/env python3
"""Placeholder art for the drawables and mipmaps that the current app's code (and its res XML) names and that
neither src/main/res nor a library defines: one solid shape each, a small PNG whose colour comes from the name
(so the same name always gets the same picture and neighbours look different). Mipmaps go to res/mipmap-xxhdpi,
drawables to res/drawable-xxhdpi. A few names need another kind of drawable: page dots and switch thumbs become a
<selector> of two PNGs, frame animations an <animation-list>. Existing files are never overwritten.
usage: gen-placeholders.py [ROOT]   (ROOT: the repository, default: two levels above this file)"""
import colorsys, hashlib, os, re, struct, sys, zlib

ROOT = sys.argv[1] if len(sys.argv) > 1 else os.path.normpath(os.path.join(os.path.dirname(__file__), '..', '..'))
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
OLD = 'co/torvalix/china/'
OLD_KEEP = ('FinalApplication', 'BuildConfig', 'R$', 'ui/LauncherActivity', 'wxapi/')
SELECTOR = re.compile(r'(_selected_page_dot_|_back_switch_thumb_)')   # drawn per state (selected / checked)
ANIMATION = re.compile(r'_anim_')                                    # cast to AnimationDrawable by the code
LARGE = re.compile(r'(^|_)(img|banner|back|bg|default|logo|launch|map)(_|$)')


def png(path, size, rgb, shape):
    """size x size RGBA PNG: a filled square ('rect') or a filled circle on transparent ground ('circle')."""
    rows = []
    r0 = size / 2.0
    for y in range(size):
        row = bytearray([0])
        for x in range(size):
            inside = shape == 'rect' or (x + 0.5 - r0) ** 2 + (y + 0.5 - r0) ** 2 <= (r0 - 1) ** 2
            row += bytes(rgb) + bytes([255 if inside else 0])
        rows.append(bytes(row))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) \
        + chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b'')
    with open(path, 'wb') as f:
        f.write(data)


def colour(name, shift=0.0):
    h = int(hashlib.md5(name.encode()).hexdigest()[:8], 16)
    hue = ((h % 360) / 360.0 + shift) % 1.0
    light = 0.55 + (h >> 9) % 20 / 100.0          # 0.55 .. 0.74: light enough for dark text on it
    r, g, b = colorsys.hls_to_rgb(hue, light, 0.55)
    return int(r * 255), int(g * 255), int(b * 255)


def is_old(rel):
    return rel.startswith(OLD) and not rel[len(OLD):].startswith(OLD_KEEP)


def used():
    names = set()
    pat = re.compile(r'(?<![\w.])(?:(?:co\.torvalix\.(?:lib\.common\.v2|user\.v2|user\.china|china)\.)?R|UserR)'
                     r'\.(drawable|mipmap)\.(\w+)')
    for dp, _, fs in os.walk(SRC):
        for f in fs:
            rel = os.path.relpath(os.path.join(dp, f), SRC).replace(os.sep, '/')
            if not f.endswith(('.java', '.kt')) or is_old(rel) or f.startswith('R$') or f == 'R.java':
                continue
            s = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
            if re.search(r'^import (androidx|com)[\w.]+\.R;?$', s, re.M):
                continue  # a library's own code, naming the library's resources
            names |= set(pat.findall(s))
            if re.search(r'^import co\.torvalix\.[\w.]+\.R\.mipmap', s, re.M):
                names |= {('mipmap', n) for n in re.findall(r'(?<![\w.])mipmap\.(\w+)', s)}
    for dp, _, fs in os.walk(RES):
        for f in fs:
            if f.endswith('.xml'):
                s = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
                names |= set(re.findall(r'@(drawable|mipmap)/(\w+)', s))
    return names


def existing():
    have = set()
    dirs = [RES]
    lst = os.path.join(ROOT, 'app/target/aapt/libres/res-dirs.txt')
    if os.path.exists(lst):
        dirs += open(lst).read().split()
    for d in dirs:
        for sub in os.listdir(d) if os.path.isdir(d) else []:
            t = sub.split('-')[0]
            if t in ('drawable', 'mipmap'):
                for f in os.listdir(os.path.join(d, sub)):
                    have.add((t, f.split('.')[0]))
    return have


def main():
    want = sorted(used() - existing())
    os.makedirs(os.path.join(RES, 'drawable-xxhdpi'), exist_ok=True)
    made = 0
    for typ, name in want:
        d = os.path.join(RES, typ + '-xxhdpi')
        os.makedirs(d, exist_ok=True)
        size = 48 if LARGE.search(name) else 24
        shape = 'rect' if LARGE.search(name) else 'circle'
        if typ == 'drawable' and (SELECTOR.search(name) or ANIMATION.search(name)):
            a, b = name + '_ph_a', name + '_ph_b'
            for n, shift in ((a, 0.0), (b, 0.5)):
                if not os.path.exists(os.path.join(d, n + '.png')):
                    png(os.path.join(d, n + '.png'), size, colour(name, shift), shape)
            xml = os.path.join(RES, 'drawable', name + '.xml')
            os.makedirs(os.path.dirname(xml), exist_ok=True)
            if not os.path.exists(xml):
                ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
                if ANIMATION.search(name):
                    body = ('<animation-list %s android:oneshot="false">\n'
                            '    <item android:drawable="@drawable/%s" android:duration="300"/>\n'
                            '    <item android:drawable="@drawable/%s" android:duration="300"/>\n'
                            '</animation-list>\n' % (ns, a, b))
                else:
                    body = ('<selector %s>\n'
                            '    <item android:state_selected="true" android:drawable="@drawable/%s"/>\n'
                            '    <item android:state_checked="true" android:drawable="@drawable/%s"/>\n'
                            '    <item android:drawable="@drawable/%s"/>\n'
                            '</selector>\n' % (ns, a, a, b))
                with open(xml, 'w') as f:
                    f.write('<?xml version="1.0" encoding="utf-8"?>\n' + body)
            made += 1
            continue
        p = os.path.join(d, name + '.png')
        if not os.path.exists(p):
            png(p, size, colour(name), shape)
            made += 1
    print('gen-placeholders: %d missing, %d written' % (len(want), made))


if __name__ == '__main__':
    main()
