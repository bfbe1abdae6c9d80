#!/usr/bin/env python3
"""Rewrites the README list of first-commit files that the javac includes and Kotlin folders leave out."""
import re,os,collections,subprocess
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
pom=open('pom.xml').read()
m=re.search(r'<id>java-compile</id>.*?<includes>(.*?)</includes>',pom,re.S)
inc=re.findall(r'<include>([^<]+)</include>',m.group(1))
def included(f):
    for p in inc:
        rx='^'+re.escape(p).replace(r'\*\*/','(.*/)?').replace(r'\*','[^/]*')+'$'
        if re.match(rx,f): return True
    return False
kt_dirs=re.findall(r'src/main/java/([\w/]+)</sourceDir>',pom)
first=subprocess.run(['git','ls-tree','-r','--name-only','7a4a1d1','src/main/java'],capture_output=True,text=True).stdout.split()
out=collections.defaultdict(list)
for f in sorted(first):
    f=f[len('src/main/java/'):]
    if f.endswith('/R.java') or included(f): continue
    if f.endswith('.kt') and any(f.startswith(k+'/') for k in kt_dirs): continue
    out[os.path.dirname(f)].append(os.path.basename(f))
lines=['- `%s/`: %s'%(d,', '.join(out[d])) for d in sorted(out)]
s=open('README.md').read()
i=s.index('## First-commit files not in the build')
j=s.index('\n\n',s.index('\n\n',i)+2)
s=s[:j+2]+'\n'.join(lines)+'\n'
open('README.md','w').write(s)
print(sum(len(v) for v in out.values()),'left out')
