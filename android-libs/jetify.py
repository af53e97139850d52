#!/usr/bin/env python3
# Jetifies the class files under the given folders, as a Gradle build's Jetifier would: names of the old support
# library in each class's constant pool are rewritten to their AndroidX twins (served arouter-api 1.5.2 still names
# the support library). Only CONSTANT_Utf8 entries change; everything else refers to them by index.
import os, struct, sys
MAP = [(b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
       (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
       (b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
       (b'android/support/annotation/', b'androidx/annotation/')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]; i = 10; k = 1; changed = False
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]; s = data[i + 3:i + 3 + n]; t = s
            for old, new in MAP: t = t.replace(old, new)
            changed |= t != s
            out.append(bytes([1]) + struct.pack('>H', len(t)) + t); i += 3 + n
        else:
            out.append(data[i:i + 1 + SIZES[tag]]); i += 1 + SIZES[tag]
        k += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out) if changed else None

for top in sys.argv[1:]:
    for dp, _, fs in os.walk(top):
        for f in fs:
            if f.endswith('.class'):
                p = os.path.join(dp, f); new = jetify(open(p, 'rb').read())
                if new: open(p, 'wb').write(new)
