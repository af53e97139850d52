#!/usr/bin/env python3
"""Pin the first commit's resource ids: read the R$<type>.java tables of the tree (and the partial library R classes),
keep the entries that exist in the linked resources (R.txt of a first aapt pass), and write values/public.xml plus
values/ids.xml (every id name of the tables, so each pinned id exists).
usage: gen-public.py SRC_DIR FIRST_PASS_R_TXT OUT_RES_DIR"""
import os, re, sys
src, rtxt, out = sys.argv[1:4]
table, clash = {}, []
for dp, _, fs in os.walk(src):
    for f in fs:
        p = os.path.join(dp, f)
        m = re.match(r'R\$(\w+)\.java$', f)
        if m:
            blocks = [(m.group(1), open(p, encoding='utf-8').read())]
        elif f == 'R.java':
            s = open(p, encoding='utf-8').read()
            blocks = re.findall(r'class (\w+) \{(.*?)\n    \}', s, re.S)
        else:
            continue
        for typ, body in blocks:
            if typ == 'styleable': continue
            for name, val in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', body):
                v = int(val, 0)
                if v >> 24 != 0x7f: continue
                old = table.setdefault((typ, name), v)
                if old != v: clash.append((typ, name, old, v))
if clash: sys.exit('gen-public: one name, two ids: %s' % clash[:5])
exists = set()
for line in open(rtxt):
    p = line.split()
    if len(p) == 4 and p[0] == 'int' and p[1] != 'styleable': exists.add((p[1], p[2]))
ids = sorted(n for t, n in table if t == 'id')
pub = sorted(((t, n, v) for (t, n), v in table.items() if t == 'id' or (t, n) in exists), key=lambda e: e[2])
os.makedirs(os.path.join(out, 'values'), exist_ok=True)
with open(os.path.join(out, 'values', 'ids.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines(f'    <item type="id" name="{n}"/>\n' for n in ids)
    f.write('</resources>\n')
with open(os.path.join(out, 'values', 'public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    f.writelines(f'    <public type="{t}" name="{n}" id="0x{v:08x}"/>\n' for t, n, v in pub)
    f.write('</resources>\n')
print(f'gen-public: {len(pub)} of {len(table)} first-commit ids pinned ({len(ids)} ids)')
