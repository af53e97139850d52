import os,sys,collections
sys.path.insert(0,'/work/build-cache')
from partmap import part
SRC='/work/main/src/main/java'; E='/work/build-cache/global/errors'
ok=set(open('/work/build-cache/global/ok.txt').read().split())
excl=set(open('/work/main/app/excluded.txt').read().split())
files=[]
for d,_,fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java','.kt')):
            p=os.path.relpath(os.path.join(d,f),SRC)
            if p in ok or '/R$' in p or p.endswith('/R.java') : continue
            files.append(p)
by=collections.defaultdict(list)
for p in files:
    ef=os.path.join(E,p+'.txt'); n=sum(1 for _ in open(ef)) if os.path.exists(ef) else 0
    by[part(p)].append((n,p))
for k,v in sorted(by.items()):
    v.sort(key=lambda x:(-x[0],x[1]))
    with open(f'/work/build-cache/areas2/{k}.tsv','w') as o:
        for n,p in v: o.write(f'{n}\t{p}\n')
    kt=sum(n for n,p in v if p.endswith('.kt')); jv=sum(n for n,p in v if p.endswith('.java'))
    print(k,len(v),'kt-err',kt,'java-err',jv,'noerr',sum(1 for n,p in v if n==0))
