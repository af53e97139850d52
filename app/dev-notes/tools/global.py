#!/usr/bin/env python3
# Whole-tree compile: per-file errors (first kotlinc pass = every Kotlin error; javac passes as they come), then the
# maximal set that compiles (drop failing files until kotlinc + javac pass). Writes /work/build-cache/global/{errors/,summary.txt,ok.txt}
import os, re, subprocess, sys, shutil, collections, time
ROOT='/work/main'; SRC=ROOT+'/src/main/java'; G='/work/build-cache/global'
PERM=re.compile(r'/R\$[a-z]+\.java$|^androidx/recyclerview/R\.java$|\.[0-9]+\.(kt|java)$|^kotlinx/coroutines/flow/internal/ChannelFlowOperator\.kt$|^co/torvalix/lib/common/v2/bean/base/Shadow(Elevation|Shape)\.java$|^com/(airbnb/lottie|bumptech/glide|google/accompanist)/.*R\$')
files=[]
for dp,_,fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.kt','.java')):
            rel=os.path.relpath(os.path.join(dp,f),SRC)
            if not PERM.search(rel) and not PERM.search('/'+rel): files.append(rel)
files.sort()
out=G+'/work'; os.makedirs(out,exist_ok=True)
errdir=G+'/errors.new'; shutil.rmtree(errdir,ignore_errors=True); os.makedirs(errdir)
perfile=collections.defaultdict(list); unresolved=collections.Counter()
env=dict(os.environ, BUILD_CACHE=G, KOTLINC_XMX='8g')
it=0; t0=time.time(); retries=0
while True:
    it+=1
    files=[f for f in files if os.path.exists(os.path.join(SRC,f))]
    open(out+'/list.txt','w').write('\n'.join(files)+'\n')
    r=subprocess.run(['bash',ROOT+'/app/build-tools/try-compile.sh',out,out+'/list.txt'],capture_output=True,text=True,env=env)
    print(it,len(files),r.stdout.strip(),int(time.time()-t0),'s',flush=True)
    if r.returncode==0: break
    bad=set()
    if 'kotlinc errors' in r.stdout:
        log=open(out+'/kotlinc.log').read(); pat=r'^(\S+?\.(?:kt|java)):(\d+):\d+: error: (.*)$'
    else:
        log=open(out+'/javac.log').read(); pat=r'^(\S+?\.java):(\d+): error: (.*)$'
    for m in re.finditer(pat,log,re.M):
        p=m.group(1); p=p if p.startswith('/') else os.path.join(ROOT,p)
        rel=os.path.relpath(p,SRC)
        if rel.startswith('..'): print('STUB ERROR',p,m.group(3)); continue
        bad.add(rel)
        if len(perfile[rel])<200: perfile[rel].append(f'{m.group(2)}: {m.group(3)}')
        u=re.match(r"unresolved reference '?([\w]+)'?|cannot find symbol",m.group(3))
        if u and u.group(1): unresolved[u.group(1)]+=1
    if 'cannot find symbol' in log:
        for m in re.finditer(r'symbol:\s+(?:class|variable|method) (\w+)',log): unresolved[m.group(1)]+=1
    if not bad and retries<4: retries+=1; print('retry (no file named: crash or file removed)',flush=True); continue
    if not bad: print(log[-3000:]); sys.exit(1)
    files=[f for f in files if f not in bad]
for rel,errs in perfile.items():
    d=os.path.join(errdir,rel+'.txt'); os.makedirs(os.path.dirname(d),exist_ok=True); open(d,'w').write('\n'.join(errs)+'\n')
shutil.rmtree(G+'/errors',ignore_errors=True); os.rename(errdir,G+'/errors')
with open(G+'/summary.txt','w') as f:
    f.write(f'# {time.ctime()}: {len(files)} files compile; {len(perfile)} files with errors\n# most-cited unresolved names:\n')
    for n,c in unresolved.most_common(400): f.write(f'{c}\t{n}\n')
open(G+'/ok.txt','w').write('\n'.join(files)+'\n')
print('OK',len(files))
