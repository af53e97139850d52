import os,re,collections
S='/work/main/stubs/src/main/java'
groups=collections.OrderedDict()
LIBS=['com/netease/nimlib','com/tencent/mmkv','com/tencent/mm/opensdk','com/tencent/bugly','io/agora/rtc2','com/android/billingclient',
 'com/microsoft/cognitiveservices/speech','com/baidu/mapapi','com/baidu/location','com/facebook','com/yanzhenjie/nohttp','com/lueen/common',
 'com/yanzhenjie/recyclerview/swipe','com/otaliastudios/cameraview','com/lansosdk','com/vincent/videocompressor','com/faceunity','com/arthenica',
 'com/xiaomi','com/bigkoo','com/contrarywind','me/next/tagview','com/universalvideoview','net/protyposis','com/zhy/view/flowlayout',
 'link/fls/swipestack','com/zyyoona7/popup','com/rd','com/linchaolong','com/github/lzyzsd','com/akexorcist','com/android/tu/loadingdialog',
 'com/wang/avi','net/center/blurview','com/daasuu','androidx/paging/compose','co/torvalix/stubs/server']
for dp,_,fs in os.walk(S):
    for f in sorted(fs):
        if not f.endswith(('.java','.kt')): continue
        rel=os.path.relpath(os.path.join(dp,f),S)
        lib=next((l for l in LIBS if rel.startswith(l+'/')), '/'.join(rel.split('/')[:-1]))
        groups.setdefault(lib,[]).append(os.path.join(dp,f))
out=[]
for lib,files in sorted(groups.items()):
    desc=None
    for p in files:
        s=open(p,encoding='utf-8').read()
        m=re.search(r'(?:/\*\*?|//)\s*(Stand-in[^\n]*(?:\n\s*(?:\*|//)[^\n]*)*)',s)
        if m:
            t=re.sub(r'\s*\n\s*(\*|//)\s*',' ',m.group(1)); t=re.split(r'(?<=\.)\s',t)[0]; desc=t.strip(' */'); break
    if desc is None and lib=='co/torvalix/stubs/server': desc='the local backend (see above)'
    out.append(f'- `{lib.replace("/",".")}` ({len(files)} files): {desc or "stand-in; see the files"}')
print('\n'.join(out))
