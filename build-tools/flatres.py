#!/usr/bin/env python3
"""Gradle-like flat resolver over Maven POMs: highest version wins, ranges [x] -> x,
type from declared <type> or the target pom's <packaging>. Fetches POMs with mvn.
usage: flatres.py g:a:v [g:a:v ...]  -> prints g:a:v:type lines (sorted)"""
import sys, os, re, subprocess, xml.etree.ElementTree as ET, tempfile
REPO=os.path.expanduser('~/.m2/repository')
NS='{http://maven.apache.org/POM/4.0.0}'
SKIP_SCOPES={'test','provided','system','import'}
def vkey(v):
    parts=re.split(r'[.\-]',v); out=[]
    for p in parts:
        m=re.match(r'(\d+)(.*)',p)
        if m: out.append((1,int(m.group(1)),m.group(2) or '~'))   # '~' sorts after 'alpha'/'beta'/'rc'
        else: out.append((0,0,p))
    return out
def pompath(g,a,v): return f"{REPO}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
def fetch(gavs):
    need=[x for x in gavs if not os.path.exists(pompath(*x))]
    if not need: return
    d=tempfile.mkdtemp()
    deps=''.join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>" for g,a,v in need)
    open(d+'/pom.xml','w').write(f'<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r=subprocess.run(['mvn','-B','-q','-U','-f',d+'/pom.xml','dependency:resolve'],capture_output=True,text=True)
    if r.returncode:
        miss=[x for x in need if not os.path.exists(pompath(*x))]
        sys.stderr.write('MISSING POMS: '+' '.join(':'.join(x) for x in miss)+'\n'); sys.exit(2)
ROOTS=set()
def parse(g,a,v):
    t=ET.parse(pompath(g,a,v)).getroot()
    pk=t.findtext(NS+'packaging') or 'jar'
    deps=[]
    mgd={(d.findtext(NS+'groupId'),d.findtext(NS+'artifactId')):d.findtext(NS+'version') for d in t.findall(f'{NS}dependencyManagement/{NS}dependencies/{NS}dependency')}
    for d in t.findall(f'{NS}dependencies/{NS}dependency'):
        sc=d.findtext(NS+'scope') or 'compile'
        if d.findtext(NS+'groupId') in ('com.android.support','com.google.android'): continue
        if sc in SKIP_SCOPES or ((d.findtext(NS+'optional') or '')=='true' and (g,a) not in ROOTS): continue
        dv=d.findtext(NS+'version') or mgd.get((d.findtext(NS+'groupId'),d.findtext(NS+'artifactId'))) or ''
        m=re.match(r'^[\[(]([^,\])]+)',dv)
        if m: dv=m.group(1)
        if '${' in dv or not dv: 
            sys.stderr.write(f'WARN unresolved version {g}:{a}:{v} -> {d.findtext(NS+"groupId")}:{d.findtext(NS+"artifactId")} {dv}\n'); continue
        deps.append((d.findtext(NS+'groupId'),d.findtext(NS+'artifactId'),dv,d.findtext(NS+'type')))
    return pk,deps
ALIGN={'androidx.lifecycle','androidx.navigation','androidx.room','androidx.fragment','androidx.activity','androidx.savedstate','androidx.sqlite','androidx.collection','androidx.emoji2','androidx.work','androidx.appcompat','androidx.core','androidx.tracing'}
NOALIGN={('androidx.core','core-viewtree')}
def exists(g,a,v):
    if os.path.exists(pompath(g,a,v)): return True
    r=subprocess.run(['mvn','-B','-q','dependency:get',f'-Dartifact={g}:{a}:{v}:pom','-Dtransitive=false'],capture_output=True,text=True)
    return r.returncode==0
def align(want):
    changed=False
    for grp in ALIGN:
        arts=[(a,v) for (g,a),v in want.items() if g==grp and (g,a) not in NOALIGN]
        if not arts: continue
        mx=max((v for a,v in arts),key=vkey)
        for a,v in arts:
            if v!=mx and exists(grp,a,mx):
                sys.stderr.write(f'align {grp}:{a} {v} -> {mx}\n'); want[(grp,a)]=mx; changed=True
    return changed
def main(roots):
    want={}  # (g,a)->v
    for r in roots:
        g,a,v=r.split(':')[:3]; want[(g,a)]=v; ROOTS.add((g,a))
    while True:
      resolve(want)
      if not align(want): break
    out(want)
def resolve(want):
    while True:
        fetch([(g,a,v) for (g,a),v in want.items()])
        changed=False; types={}
        for (g,a),v in list(want.items()):
            pk,deps=parse(g,a,v); types[(g,a)]=pk
            for dg,da,dv,dt in deps:
                cur=want.get((dg,da))
                if cur is None or vkey(dv)>vkey(cur): want[(dg,da)]=dv; changed=True
        if not changed: break
def out(want):
    for (g,a),v in sorted(want.items()):
        pk=parse(g,a,v)[0]; pk={'bundle':'jar'}.get(pk,pk)
        print(f'{g}:{a}:{v}:{pk}')
main(sys.argv[1:])
