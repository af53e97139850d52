#!/usr/bin/env python3
# excluded.txt := every source file not in global/ok.txt; merge manifest lines; maven build; drop culprits if needed
import os, re, subprocess, sys, glob
ROOT='/work/main'; SRC=ROOT+'/src/main/java'; EX=ROOT+'/app/excluded.txt'
ok=set(l.strip() for l in open('/work/build-cache/global/ok.txt') if l.strip())
allf=[]
for dp,_,fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.kt','.java')): allf.append(os.path.relpath(os.path.join(dp,f),SRC))
allf.sort()
man=open(ROOT+'/src/main/AndroidManifest.xml').read(); add=[]; seen_extra=[]
for f in sorted(glob.glob('/work/build-cache/parts/*/manifest.xml')):
    txt=open(f).read()
    for m in re.finditer(r'<(activity|service|provider|receiver)\b(?:[^<>]|"[^"]*")*?(?:/>|>.*?</\1>)',txt,re.S):
        el=m.group(0); n=re.search(r'android:name="([^"]+)"',el)
        if n and any(('android:name="'+n.group(1)+'"') in x for x in [man]+seen_extra): continue
        add.append('        '+el.strip()); seen_extra.append(el)
if add:
    man=man.replace('    </application>','\n'.join(add)+'\n    </application>'); open(ROOT+'/src/main/AndroidManifest.xml','w').write(man)
print('manifest lines',len(add))
drop=set()
for it in range(6):
    ex=[f for f in allf if f not in ok or f in drop]
    open(EX,'w').write('\n'.join(ex)+'\n')
    print('in build',len(allf)-len(ex),'excluded',len(ex),flush=True)
    r=subprocess.run('cd /work/main && MAVEN_OPTS=-Xmx8g mvn -B -o install -Dmaven.test.skip=true > /tmp/integ.log 2>&1',shell=True)
    if r.returncode==0: print('BUILD OK'); sys.exit(0)
    log=open('/tmp/integ.log').read(); bad=set()
    for line in log.splitlines():
        if 'ERROR' in line:
            for m in re.finditer(r'(/work/main/\S+?\.(?:kt|java))[:\[]',line):
                b=m.group(1)
                if '/src-included/' in b: bad.add(b.split('/src-included/')[1])
                elif b.startswith(SRC+'/'): bad.add(os.path.relpath(b,SRC))
    print('maven errors in',sorted(bad)[:20])
    if not bad: print(log[-3000:]); sys.exit(2)
    drop|=bad
sys.exit(3)
